/*
 * Adds only constructors to DiscoverVerticalGridView. It therefore sends UP to the tab row from
 * its first row, judged by the recorded column count, or one column when none was set.
 */
package com.example.ggxiaozhi.store.livingroom.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The category list of the applications tab: one column, UP on its first item goes to the tab
 * row.
 */
public class TabVerticalGridView extends DiscoverVerticalGridView {

    public TabVerticalGridView(Context context) {
        super(context);
    }

    public TabVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
