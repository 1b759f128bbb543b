/*
 * Inflates the category layout and binds its list, search view and pull container through
 * ButterKnife. No adapter or layout manager is set here, so this code leaves the list empty.
 * TopFragment reuses it.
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
import com.example.ggxiaozhi.store.livingroom.view.widget.ViewUpSearch;
import com.zhxu.recyclerview.layoutmanager.PullRecyclerViewGroup;

public class CategoryFragment extends Fragment {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.search)
    ViewUpSearch mViewUpSearch;
    @BindView(R.id.PullRecyclerViewGroup)
    PullRecyclerViewGroup mPullRecyclerViewGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // ButterKnife fails if the layout lacks any of the three ids.
        ButterKnife.bind(this, view);
        return view;
    }
}
