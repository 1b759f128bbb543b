/*
 * Inflates layouts and converts dp to pixels using the context BaseApplication.getContext()
 * returns, so callers need no Context of their own.
 */
package com.example.ggxiaozhi.store.livingroom.utils;

import android.view.View;

import com.example.ggxiaozhi.store.livingroom.base.BaseApplication;

public class UIUtils {

    public static View inflate(int layoutId) {
        return View.inflate(BaseApplication.getContext(), layoutId, null);
    }

    public static int dip2px(int dip) {
        float density = BaseApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 33 dp at density 1.5 gives 49.5 + 0.5 =
        // 50.
        return (int) (dip * density + 0.5f);
    }
}
