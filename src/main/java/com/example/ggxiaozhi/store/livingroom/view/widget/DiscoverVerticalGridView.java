/*
 * A leanback VerticalGridView that intercepts D-pad UP on its first row and sends focus to a tab
 * row given through setTabView. The setNumColumns override records the column count that decides
 * which positions form that row, then passes it on to the grid.
 */
package com.example.ggxiaozhi.store.livingroom.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

/**
 * Grid under the tab row: pressing UP on its first row moves focus to the tab row.
 */
public class DiscoverVerticalGridView extends VerticalGridView {

    /**
     * Null until setTabView is called; while null, the grid handles every key itself.
     */
    private HorizontalGridView mTabView;
    /**
     * Zero until setNumColumns is called.
     */
    private int mNumColumns;

    public DiscoverVerticalGridView(Context context) {
        super(context);
    }

    public DiscoverVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTabView(HorizontalGridView tabView) {
        mTabView = tabView;
    }

    @Override
    public void setNumColumns(int numColumns) {
        mNumColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key press is acted on, not its release. Math.max counts one column when none
        // was set: with 4 columns, positions 0 to 3 go to the tab row and position 4 stays in the
        // grid.
        if (mTabView != null && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
                && getSelectedPosition() < Math.max(1, mNumColumns)) {
            // The result of requestFocus is returned, and the grid's own key handling is skipped
            // either way.
            return mTabView.requestFocus();
        }
        return super.dispatchKeyEvent(event);
    }
}
