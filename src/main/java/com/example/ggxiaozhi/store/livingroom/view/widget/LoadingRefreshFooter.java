/*
 * Builds a load-more footer holding one centred 32 dp spinner. The spinner is hidden until the
 * refresh layout starts the footer animation, and hidden again when loading finishes.
 */
package com.example.ggxiaozhi.store.livingroom.view.widget;

import android.content.Context;
import android.widget.ProgressBar;

import com.example.ggxiaozhi.store.livingroom.utils.UIUtils;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Load-more footer: a spinner while loading.
 */
public class LoadingRefreshFooter extends SimpleComponent implements RefreshFooter {

    private ProgressBar mProgressBar;

    public LoadingRefreshFooter(Context context) {
        super(context, null, 0);
        // The spinner is the footer's first child, and callers that read getChildAt(0) rely on
        // that order.
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        // SimpleComponent is a RelativeLayout, so these are RelativeLayout params and
        // CENTER_IN_PARENT applies.
        LayoutParams params = new LayoutParams(UIUtils.dip2px(32), UIUtils.dip2px(32));
        params.addRule(CENTER_IN_PARENT);
        addView(mProgressBar, params);
    }

    @Override
    public void onStartAnimator(com.scwang.smart.refresh.layout.api.RefreshLayout layout, int height, int maxDragHeight) {
        mProgressBar.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(com.scwang.smart.refresh.layout.api.RefreshLayout layout, boolean success) {
        mProgressBar.setVisibility(GONE);
        // Returns 0, asking for no extra delay before the footer closes.
        return 0;
    }
}
