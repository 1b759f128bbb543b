/*
 * Supplies presenters to the three fragments that own one. The constructor wires one injector per
 * fragment type, and each inject call passes the fragment to its injector, which fills the
 * presenter field. The providers are constructor references, so every injection builds a new
 * presenter and nothing is cached or shared. BaseMvpFragment2 calls create in each onCreate, so
 * each fragment also gets its own component.
 */
package com.example.ggxiaozhi.store.livingroom.di.component;

import com.example.ggxiaozhi.store.livingroom.mvp.presenter.impl.AppFragmentPresenterImpl;
import com.example.ggxiaozhi.store.livingroom.mvp.presenter.impl.DiscoverFragmentPresenterImpl;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppFragment_MembersInjector;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppTitleFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppTitleFragment_MembersInjector;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.DiscoverFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.DiscoverFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * FragmentComponent as Dagger writes it (no annotation processor runs here): each fragment gets
 * a new presenter through its MembersInjector.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private MembersInjector<AppFragment> appFragmentMembersInjector;
  private MembersInjector<AppTitleFragment> appTitleFragmentMembersInjector;
  private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;

  private DaggerFragmentComponent() {
    // AppFragment and AppTitleFragment both use this one provider, but each get call still returns
    // a separate instance.
    Provider<AppFragmentPresenterImpl> appFragmentPresenterImplProvider = AppFragmentPresenterImpl::new;
    Provider<DiscoverFragmentPresenterImpl> discoverFragmentPresenterImplProvider = DiscoverFragmentPresenterImpl::new;
    // The no-op supertype injector means the base classes add no injected fields of their own.
    this.appFragmentMembersInjector =
        AppFragment_MembersInjector.create(MembersInjectors.noOp(), appFragmentPresenterImplProvider);
    this.appTitleFragmentMembersInjector =
        AppTitleFragment_MembersInjector.create(MembersInjectors.noOp(), appFragmentPresenterImplProvider);
    this.discoverFragmentMembersInjector =
        DiscoverFragment_MembersInjector.create(MembersInjectors.noOp(), discoverFragmentPresenterImplProvider);
  }

  /**
   * Every call returns a new, independent component.
   */
  public static FragmentComponent create() {
    return new DaggerFragmentComponent();
  }

  @Override
  public void inject(AppFragment fragment) {
    appFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AppTitleFragment fragment) {
    appTitleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DiscoverFragment fragment) {
    discoverFragmentMembersInjector.injectMembers(fragment);
  }
}
