/*
 * Sends one query, type=discover, and passes the parsed WebDhBean to discoverFragmentDataSuccess
 * or the error text to discoverFragmentDataError. The view must be attached before this call,
 * because both callbacks are bound to mView immediately.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.presenter.impl;

import android.app.Activity;

import com.example.ggxiaozhi.store.livingroom.bean.WebDhBean;
import com.example.ggxiaozhi.store.livingroom.mvp.presenter.BasePresenterImpl;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment_view.DiscoverFragmentView;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Loads the discover page's apps.
 */
public class DiscoverFragmentPresenterImpl extends BasePresenterImpl<DiscoverFragmentView<WebDhBean>> {

    @Inject
    public DiscoverFragmentPresenterImpl() {
    }

    public void getDiscoverFragmentData(Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "discover");
        request(activity, params, WebDhBean.class, mView::discoverFragmentDataSuccess, mView::discoverFragmentDataError);
    }
}
