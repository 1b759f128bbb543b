/*
 * Shows plain String items as titles in a leanback row by inflating a layout with a single title
 * TextView; items that are not Strings are ignored.
 */
package com.example.ggxiaozhi.store.livingroom.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.example.ggxiaozhi.store.livingroom.R;

public class HomeTitlePresenter extends Presenter {

    //初始化item内部控件引用
    public static class ViewHolder extends Presenter.ViewHolder {
        private TextView mTvMainTitle;

        /**
         * Holds the title TextView so binds skip the view lookup.
         */
        ViewHolder(View view) {
            super(view);
            mTvMainTitle = view.findViewById(R.id.tv_main_title);
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Only Strings are shown; any other item leaves a recycled view with its earlier title.
        if (item instanceof String) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.mTvMainTitle.setText((String) item);
        }
    }

    /**
     * Nothing to clean up, as binding only sets text.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }
}
