/*
 * Binds a TopFragment to the same three view ids and types that the category binding uses: rv,
 * search and PullRecyclerViewGroup are found under source and stored in the fragment, then nulled
 * by unbind.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.view.widget.ViewUpSearch;
import com.zhxu.recyclerview.layoutmanager.PullRecyclerViewGroup;

public class TopFragment_ViewBinding implements Unbinder {
  private TopFragment target;

  public TopFragment_ViewBinding(TopFragment target, View source) {
    this.target = target;

    // If the constructor throws partway, the fields already set stay assigned, and no binding
    // object exists to clear them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewUpSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mViewUpSearch'", ViewUpSearch.class);
    target.mPullRecyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.PullRecyclerViewGroup, "field 'mPullRecyclerViewGroup'", PullRecyclerViewGroup.class);
  }

  @Override
  public void unbind() {
    TopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the check above fails on any repeated call.
    this.target = null;

    target.mRecyclerView = null;
    target.mViewUpSearch = null;
    target.mPullRecyclerViewGroup = null;
  }
}
