/*
 * Inflates the recommend layout and binds its list and pull-to-refresh wrapper through
 * ButterKnife. No adapter or refresh listener is set.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ggxiaozhi.store.livingroom.R;
import com.zhxu.recyclerview.pullrefresh.PullToRefreshView;

public class RecommendFragment extends Fragment {

    @BindView(R.id.rv_recommend)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Binding must come after inflation, because the @BindView fields are looked up in this
        // view.
        ButterKnife.bind(this, view);
        return view;
    }
}
