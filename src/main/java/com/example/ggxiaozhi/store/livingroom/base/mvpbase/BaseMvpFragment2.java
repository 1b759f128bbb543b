/*
 * Base for fragments that own a presenter. onCreate builds a fresh component, lets the subclass
 * inject and return its presenter, then attaches the fragment to that presenter as its view.
 * Subclasses build their layout with setContentView, which also binds the ButterKnife fields.
 * fetchData is started from two places and runs again each time the page becomes visible, so it
 * must tolerate repeated calls.
 */
package com.example.ggxiaozhi.store.livingroom.base.mvpbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.example.ggxiaozhi.store.livingroom.di.component.DaggerFragmentComponent;
import com.example.ggxiaozhi.store.livingroom.di.component.FragmentComponent;
import com.example.ggxiaozhi.store.livingroom.mvp.presenter.BasePresenterImpl;
import com.example.ggxiaozhi.store.livingroom.utils.UIUtils;

/**
 * Fragment with an injected presenter whose data is fetched lazily: fetchData runs once the view
 * exists and the fragment is visible to the user.
 */
public abstract class BaseMvpFragment2<P extends BasePresenterImpl> extends Fragment {

    protected View mRootView;
    protected Activity mBaseActivity;
    protected FragmentComponent mFragmentComponent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a ClassCastException if the host context is not an Activity.
        mBaseActivity = (Activity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentComponent = DaggerFragmentComponent.create();
        // mFragmentComponent is set just before this call, so initInjector may use it. A null
        // result skips attaching the view.
        P presenter = initInjector();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected void setContentView(int layoutId) {
        mRootView = UIUtils.inflate(layoutId);
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            fetchData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can set the hint before the view exists. That case is left to
        // onActivityCreated, which fetches once the view is ready.
        if (isVisibleToUser && getView() != null) {
            fetchData();
        }
    }

    protected abstract P initInjector();

    public abstract void fetchData();
}
