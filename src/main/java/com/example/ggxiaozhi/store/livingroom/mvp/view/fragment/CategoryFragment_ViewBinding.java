/*
 * Binds a CategoryFragment to its layout: the constructor finds a RecyclerView, a ViewUpSearch and
 * a PullRecyclerViewGroup under source by id and stores them in the fragment, and unbind sets them
 * back to null. The fragment's fields hold views only between these two calls.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.view.widget.ViewUpSearch;
import com.zhxu.recyclerview.layoutmanager.PullRecyclerViewGroup;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a RecyclerView; the next two
    // lookups behave the same way.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewUpSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mViewUpSearch'", ViewUpSearch.class);
    target.mPullRecyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.PullRecyclerViewGroup, "field 'mPullRecyclerViewGroup'", PullRecyclerViewGroup.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mViewUpSearch = null;
    target.mPullRecyclerViewGroup = null;
  }
}
