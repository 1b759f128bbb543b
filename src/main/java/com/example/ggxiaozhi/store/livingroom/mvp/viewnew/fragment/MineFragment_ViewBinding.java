/*
 * Wires MineFragment's views and click handlers to the fragment through ButterKnife's Unbinder
 * contract, and undoes that wiring on unbind. The constructor finds each required view in the
 * source layout and stores it in the target's fields. It also attaches debounced click listeners
 * to the uninstall and settings buttons, which forward to the fragment's handlers. The two button
 * views are kept here so that unbind can detach their listeners after the target's fields are
 * cleared.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ggxiaozhi.store.livingroom.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value afterwards marks the bindings as
   * released.
   */
  private MineFragment target;

  private View btnUninstallView;
  private View btnSetView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mine_bottom_box = Utils.findRequiredViewAsType(source, R.id.mine_bottom_box, "field 'mine_bottom_box'", LinearLayout.class);
    View view;
    // This view is both stored in a field and given a click handler, so it is looked up once and
    // then cast. The lookup throws, naming both uses in its message, if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_uninstall, "field 'btn_uninstall' and method 'onUnInstallClick'");
    target.btn_uninstall = Utils.castView(view, R.id.btn_uninstall, "field 'btn_uninstall'", RelativeLayout.class);
    btnUninstallView = view;
    // Debounced so that a burst of clicks does not run the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUnInstallClick();
      }
    });
    target.uninstall_img = Utils.findRequiredViewAsType(source, R.id.uninstall_img, "field 'uninstall_img'", ImageView.class);
    target.uninstall_text = Utils.findRequiredViewAsType(source, R.id.uninstall_text, "field 'uninstall_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btn_set' and method 'onSetClick'");
    target.btn_set = Utils.castView(view, R.id.btn_set, "field 'btn_set'", RelativeLayout.class);
    btnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSetClick();
      }
    });
    target.set_img = Utils.findRequiredViewAsType(source, R.id.set_img, "field 'set_img'", ImageView.class);
    target.set_text = Utils.findRequiredViewAsType(source, R.id.set_text, "field 'set_text'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mine_bottom_box = null;
    target.btn_uninstall = null;
    target.uninstall_img = null;
    target.uninstall_text = null;
    target.btn_set = null;
    target.set_img = null;
    target.set_text = null;

    // Listeners are removed so the button views no longer hold the anonymous classes that
    // reference the fragment.
    btnUninstallView.setOnClickListener(null);
    btnUninstallView = null;
    btnSetView.setOnClickListener(null);
    btnSetView = null;
  }
}
