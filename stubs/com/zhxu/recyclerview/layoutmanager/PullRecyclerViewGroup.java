// Stand-in for com.zhxu.recyclerview's PullRecyclerViewGroup (no registry serves it): a plain
// view group that holds its RecyclerView.
package com.zhxu.recyclerview.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PullRecyclerViewGroup extends FrameLayout {

    public PullRecyclerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
