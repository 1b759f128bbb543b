/*
 * Fills the injected fields of an AppTitleFragment. It first runs supertypeInjector for the fields
 * declared on BaseMvpFragment2, then sets mPresenter from its provider.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment;

import com.example.ggxiaozhi.store.livingroom.base.mvpbase.BaseMvpFragment2;
import com.example.ggxiaozhi.store.livingroom.mvp.presenter.impl.AppFragmentPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppTitleFragment_MembersInjector
    implements MembersInjector<AppTitleFragment> {
  private final MembersInjector<BaseMvpFragment2<AppFragmentPresenterImpl>> supertypeInjector;
  private final Provider<AppFragmentPresenterImpl> mPresenterProvider;

  public AppTitleFragment_MembersInjector(
      MembersInjector<BaseMvpFragment2<AppFragmentPresenterImpl>> supertypeInjector,
      Provider<AppFragmentPresenterImpl> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppTitleFragment instance) {
    // A null target fails at once with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass's presenter, so both are in place when
    // injectMembers returns.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Factory that wraps the given supertype injector and presenter provider in a new injector.
   */
  public static MembersInjector<AppTitleFragment> create(
      MembersInjector<BaseMvpFragment2<AppFragmentPresenterImpl>> supertypeInjector,
      Provider<AppFragmentPresenterImpl> mPresenterProvider) {
    return new AppTitleFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
