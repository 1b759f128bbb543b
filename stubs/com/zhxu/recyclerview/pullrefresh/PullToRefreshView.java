// Stand-in for com.zhxu.recyclerview's PullToRefreshView (no registry serves it): a plain view
// group that holds its RecyclerView.
package com.zhxu.recyclerview.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PullToRefreshView extends FrameLayout {

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
