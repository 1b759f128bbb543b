/*
 * Looks up the four views of an AppFragment layout by id in the given root and stores them in the
 * fragment's fields, failing at once if an id is missing. Three lookups also check the view type;
 * loading_box is kept as a plain View, so it gets no cast check. unbind nulls the fields again. It
 * can run once: the target is cleared first, so a second call throws IllegalStateException.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.view.widget.DiscoverVerticalGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppFragment_ViewBinding implements Unbinder {
  private AppFragment target;

  public AppFragment_ViewBinding(AppFragment target, View source) {
    this.target = target;

    target.mVerticalGridView = Utils.findRequiredViewAsType(source, R.id.category_app_recycler_view, "field 'mVerticalGridView'", DiscoverVerticalGridView.class);
    target.category_app_refresh_view = Utils.findRequiredViewAsType(source, R.id.category_app_refresh_view, "field 'category_app_refresh_view'", SmartRefreshLayout.class);
    target.loading_box = Utils.findRequiredView(source, R.id.loading_box, "field 'loading_box'");
    target.data_no = Utils.findRequiredViewAsType(source, R.id.data_no, "field 'data_no'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalGridView = null;
    target.category_app_refresh_view = null;
    target.loading_box = null;
    target.data_no = null;
  }
}
