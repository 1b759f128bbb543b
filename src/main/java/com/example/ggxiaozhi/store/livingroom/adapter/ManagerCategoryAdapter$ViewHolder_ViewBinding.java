/*
 * Binds the category_title TextView from a ManagerCategoryAdapter holder's item view, and clears
 * it again on unbind.
 */
package com.example.ggxiaozhi.store.livingroom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ggxiaozhi.store.livingroom.R;

public class ManagerCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManagerCategoryAdapter.ViewHolder target;

  public ManagerCategoryAdapter$ViewHolder_ViewBinding(ManagerCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails when the item layout lacks a TextView with this id, so the layout and the holder field
    // must stay in step.
    target.category_title = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'category_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagerCategoryAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category_title = null;
  }
}
