/*
 * Looks up the three views an AppTitleFragment uses in an inflated layout and stores them in its
 * fields. unbind nulls those fields again, and it may run only once per binding.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.view.widget.AppViewPager;
import com.example.ggxiaozhi.store.livingroom.view.widget.TabVerticalGridView;

public class AppTitleFragment_ViewBinding implements Unbinder {
  private AppTitleFragment target;

  public AppTitleFragment_ViewBinding(AppTitleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found in source, and the message names the
    // field given here.
    target.mVerticalGridView = Utils.findRequiredViewAsType(source, R.id.category_recycler_view, "field 'mVerticalGridView'", TabVerticalGridView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.category_app_view_pager, "field 'mViewPager'", AppViewPager.class);
    target.loading_box = Utils.findRequiredView(source, R.id.loading_box, "field 'loading_box'");
  }

  @Override
  public void unbind() {
    AppTitleFragment target = this.target;
    // A second unbind throws, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalGridView = null;
    target.mViewPager = null;
    target.loading_box = null;
  }
}
