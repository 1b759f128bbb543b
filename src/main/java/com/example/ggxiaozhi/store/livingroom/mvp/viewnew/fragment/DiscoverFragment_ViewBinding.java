/*
 * Fills DiscoverFragment's loading box and grid fields from the given root view, and clears them
 * again on unbind.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.view.widget.DiscoverVerticalGridView;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // These lookups throw if the id is missing from the layout, or, for the grid, if the view is
    // not a DiscoverVerticalGridView.
    target.loading_box = Utils.findRequiredView(source, R.id.loading_box, "field 'loading_box'");
    target.mVerticalGridView = Utils.findRequiredViewAsType(source, R.id.discover_recycler, "field 'mVerticalGridView'", DiscoverVerticalGridView.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_box = null;
    target.mVerticalGridView = null;
  }
}
