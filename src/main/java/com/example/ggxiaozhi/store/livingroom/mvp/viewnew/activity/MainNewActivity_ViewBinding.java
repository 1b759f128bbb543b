/*
 * Binds three views from a MainNewActivity layout into the activity's fields, and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type,
 * failing at once if an id is missing or has the wrong type. unbind nulls the same three fields.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ggxiaozhi.store.livingroom.R;

public class MainNewActivity_ViewBinding implements Unbinder {
  private MainNewActivity target;

  public MainNewActivity_ViewBinding(MainNewActivity target) {
    // With no source given, the lookups run over the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainNewActivity_ViewBinding(MainNewActivity target, View source) {
    this.target = target;

    target.mHorizontalGridView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mHorizontalGridView'", HorizontalGridView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_viewPage, "field 'mViewPager'", ViewPager.class);
    target.mIvNetwork = Utils.findRequiredViewAsType(source, R.id.iv_network, "field 'mIvNetwork'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainNewActivity target = this.target;
    // A binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.mHorizontalGridView = null;
    target.mViewPager = null;
    target.mIvNetwork = null;
  }
}
