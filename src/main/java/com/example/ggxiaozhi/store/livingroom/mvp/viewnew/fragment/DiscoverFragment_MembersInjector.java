/*
 * Injects a DiscoverFragment in two steps: first the base class through the supertype injector,
 * then the fragment's own mPresenter from the provider. DaggerFragmentComponent creates this
 * injector through create, with a no-op supertype injector and a provider that builds a new
 * presenter on each call.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment;

import com.example.ggxiaozhi.store.livingroom.base.mvpbase.BaseMvpFragment2;
import com.example.ggxiaozhi.store.livingroom.mvp.presenter.impl.DiscoverFragmentPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DiscoverFragment's injected fields, with the base class handled by its own injector.
 */
public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final MembersInjector<BaseMvpFragment2<DiscoverFragmentPresenterImpl>> supertypeInjector;
  private final Provider<DiscoverFragmentPresenterImpl> mPresenterProvider;

  public DiscoverFragment_MembersInjector(
      MembersInjector<BaseMvpFragment2<DiscoverFragmentPresenterImpl>> supertypeInjector,
      Provider<DiscoverFragmentPresenterImpl> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // A null fragment is rejected here, before the supertype injector or the field assignment can
    // fail.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Replaces any presenter already in the field, so injecting twice leaves only the second
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DiscoverFragment> create(
      MembersInjector<BaseMvpFragment2<DiscoverFragmentPresenterImpl>> supertypeInjector,
      Provider<DiscoverFragmentPresenterImpl> mPresenterProvider) {
    return new DiscoverFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
