/*
 * Connects an AppManagerFragment to the views of an inflated layout: the constructor finds six
 * views under source by id and writes them into the fragment's fields. unbind later clears those
 * same fields and drops the fragment reference. Construction must come before unbind, and unbind
 * works only once.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.view.widget.EnterLayout;

public class AppManagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private AppManagerFragment target;

  public AppManagerFragment_ViewBinding(AppManagerFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given type. The quoted
    // field name is used only in the error thrown when a view is missing or has another type, so a
    // layout lacking any of these ids fails here rather than on later use.
    target.tvUpdateLabel = Utils.findRequiredViewAsType(source, R.id.update_label_textview, "field 'tvUpdateLabel'", TextView.class);
    target.tvUpdateLabelSubtitle = Utils.findRequiredViewAsType(source, R.id.update_label_subtitle, "field 'tvUpdateLabelSubtitle'", TextView.class);
    target.installManager = Utils.findRequiredViewAsType(source, R.id.install_manager_layout, "field 'installManager'", EnterLayout.class);
    target.apkManager = Utils.findRequiredViewAsType(source, R.id.apk_manager_layout, "field 'apkManager'", EnterLayout.class);
    target.systemManager = Utils.findRequiredViewAsType(source, R.id.system_manager_layout, "field 'systemManager'", EnterLayout.class);
    target.connect = Utils.findRequiredViewAsType(source, R.id.connect_computer, "field 'connect'", EnterLayout.class);
  }

  @Override
  public void unbind() {
    AppManagerFragment target = this.target;
    // A second call throws, so the owner must call unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment no longer holds the
    // views after its layout is torn down.
    target.tvUpdateLabel = null;
    target.tvUpdateLabelSubtitle = null;
    target.installManager = null;
    target.apkManager = null;
    target.systemManager = null;
    target.connect = null;
  }
}
