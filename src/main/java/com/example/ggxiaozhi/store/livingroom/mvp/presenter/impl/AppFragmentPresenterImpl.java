/*
 * Builds the query for each of the applications tab's loads: the category list, page 1 of a
 * category, or a later page with params from the caller. The parsed WebCategoryBean goes to the
 * matching view callback, and all three loads share one error callback.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.presenter.impl;

import android.app.Activity;

import com.example.ggxiaozhi.store.livingroom.bean.WebCategoryBean;
import com.example.ggxiaozhi.store.livingroom.mvp.presenter.BasePresenterImpl;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment_view.AppFragmentView;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Loads the categories and the category pages of the applications tab.
 */
public class AppFragmentPresenterImpl extends BasePresenterImpl<AppFragmentView<WebCategoryBean>> {

    @Inject
    public AppFragmentPresenterImpl() {
    }

    public void getAppFragmentInitDataSuccess(Activity activity, int pagesize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "category");
        // The int is sent as text, e.g. 20 becomes "20".
        params.put("pagesize", "" + pagesize);
        request(activity, params, WebCategoryBean.class, mView::appFragmentInitDataSuccess, mView::appFragmentDataError);
    }

    /**
     * Page 1 of a category.
     */
    public void getAppFragmentFirstDataSuccess(Activity activity, String categoryId, int pagesize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "appByCategory");
        params.put("category_id", categoryId);
        // Page 1 always starts from min_id 0. For example, category "3" with pagesize 20 sends
        // type=appByCategory, category_id=3, page=1, min_id=0 and pagesize=20.
        params.put("page", "1");
        params.put("min_id", "0");
        params.put("pagesize", "" + pagesize);
        request(activity, params, WebCategoryBean.class, mView::appFragmentFirstDataSuccess, mView::appFragmentDataError);
    }

    /**
     * A later page; the params are sent as they are.
     */
    public void getAppFragmentMoreDataSuccess(Activity activity, HashMap<String, String> params) {
        // Nothing is added here, so the caller's map must already include type and every paging
        // key.
        request(activity, params, WebCategoryBean.class, mView::appFragmentMoreDataSuccess, mView::appFragmentDataError);
    }
}
