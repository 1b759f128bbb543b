/*
 * A ViewPager subclass that adds no behaviour. Its two constructors let it be created in code or
 * inflated from XML with attributes.
 */
package com.example.ggxiaozhi.store.livingroom.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the applications tab, one page per category.
 */
public class AppViewPager extends ViewPager {

    public AppViewPager(Context context) {
        super(context);
    }

    public AppViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
