/*
 * Injects an AppFragment in two steps: the base-class injector fills BaseMvpFragment2's members
 * first, then the presenter from the provider goes into mPresenter. create builds the injector
 * from these two dependencies. A null instance is rejected with NullPointerException before either
 * step runs.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment;

import com.example.ggxiaozhi.store.livingroom.base.mvpbase.BaseMvpFragment2;
import com.example.ggxiaozhi.store.livingroom.mvp.presenter.impl.AppFragmentPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppFragment_MembersInjector implements MembersInjector<AppFragment> {
  private final MembersInjector<BaseMvpFragment2<AppFragmentPresenterImpl>> supertypeInjector;
  private final Provider<AppFragmentPresenterImpl> mPresenterProvider;

  public AppFragment_MembersInjector(
      MembersInjector<BaseMvpFragment2<AppFragmentPresenterImpl>> supertypeInjector,
      Provider<AppFragmentPresenterImpl> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, so the subclass field is set last.
    supertypeInjector.injectMembers(instance);
    // Each injection takes a new value from the provider; whether it is shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppFragment> create(
      MembersInjector<BaseMvpFragment2<AppFragmentPresenterImpl>> supertypeInjector,
      Provider<AppFragmentPresenterImpl> mPresenterProvider) {
    return new AppFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
