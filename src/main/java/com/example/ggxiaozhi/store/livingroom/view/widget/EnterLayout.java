/*
 * A LinearLayout adding no behaviour; its only constructor takes attributes, which suits XML
 * inflation.
 */
package com.example.ggxiaozhi.store.livingroom.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EnterLayout extends LinearLayout {

    public EnterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
