/*
 * Binds a MyFragment to its layout by filling eight fields, one GridView and seven MyEnterLayout
 * rows, with views found under source. unbind sets every one of them back to null. Lookups run in
 * field order and stop at the first missing or mistyped view, throwing before the remaining fields
 * are set. unbind may run only once per binding.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.view.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.view.widget.MyEnterLayout;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The quoted string names the field only in the error message raised when the view is absent
    // or of the wrong type.
    target.gv_title_grid = Utils.findRequiredViewAsType(source, R.id.gv_title_grid, "field 'gv_title_grid'", GridView.class);
    target.book_game_layout = Utils.findRequiredViewAsType(source, R.id.book_game_layout, "field 'book_game_layout'", MyEnterLayout.class);
    target.buy_layout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buy_layout'", MyEnterLayout.class);
    target.huaban_layout = Utils.findRequiredViewAsType(source, R.id.huaban_layout, "field 'huaban_layout'", MyEnterLayout.class);
    target.setting_computer = Utils.findRequiredViewAsType(source, R.id.setting_computer, "field 'setting_computer'", MyEnterLayout.class);
    target.faq_layout = Utils.findRequiredViewAsType(source, R.id.faq_layout, "field 'faq_layout'", MyEnterLayout.class);
    target.check_update_layout = Utils.findRequiredViewAsType(source, R.id.check_update_layout, "field 'check_update_layout'", MyEnterLayout.class);
    target.about_layout = Utils.findRequiredViewAsType(source, R.id.about_layout, "field 'about_layout'", MyEnterLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Thrown on a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same eight fields the constructor sets, so a new binding needs its matching
    // null here.
    target.gv_title_grid = null;
    target.book_game_layout = null;
    target.buy_layout = null;
    target.huaban_layout = null;
    target.setting_computer = null;
    target.faq_layout = null;
    target.check_update_layout = null;
    target.about_layout = null;
  }
}
