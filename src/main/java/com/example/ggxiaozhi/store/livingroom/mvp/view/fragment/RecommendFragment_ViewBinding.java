/*
 * Binds a RecommendFragment's list and its pull-to-refresh container from the layout under source,
 * and unbind clears both fields and the stored fragment.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ggxiaozhi.store.livingroom.R;
import com.zhxu.recyclerview.pullrefresh.PullToRefreshView;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRecyclerView'", RecyclerView.class);
    // R.id.ptr must name a PullToRefreshView in this layout, or construction throws.
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // Guards against calling unbind twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ptr = null;
  }
}
