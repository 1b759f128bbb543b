/*
 * Renders category headings for leanback rows by inflating a title layout and showing the name of
 * a WebCategoryBean.WebDhCategory item. Items of other types leave the view untouched.
 */
package com.example.ggxiaozhi.store.livingroom.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.bean.WebCategoryBean;

public class AppTitlePresenter extends Presenter {

    //初始化item内部控件引用
    public static class ViewHolder extends Presenter.ViewHolder {
        private TextView category_title;

        /**
         * Caches the title TextView once per inflated view, so binds only set text.
         */
        ViewHolder(View view) {
            super(view);
            category_title = view.findViewById(R.id.category_title);
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_manager_category, parent, false);
        return new AppTitlePresenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Any other item type is skipped, so a recycled view keeps its earlier title.
        if (item instanceof WebCategoryBean.WebDhCategory) {
            WebCategoryBean.WebDhCategory data = (WebCategoryBean.WebDhCategory) item;
            AppTitlePresenter.ViewHolder holder = (AppTitlePresenter.ViewHolder) viewHolder;
            // 设置名字
            holder.category_title.setText(data.getName());
        }
    }

    /**
     * Nothing to release, as binding only sets text.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }
}
