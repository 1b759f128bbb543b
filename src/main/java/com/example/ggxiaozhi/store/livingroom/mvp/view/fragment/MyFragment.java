/*
 * Inflates the my page layout and binds a title grid and seven entry rows through ButterKnife. No
 * adapter or click handling is set, so with this code alone the grid shows nothing and the rows do
 * nothing.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.view.widget.MyEnterLayout;

public class MyFragment extends Fragment {

    @BindView(R.id.gv_title_grid)
    GridView gv_title_grid;
    @BindView(R.id.book_game_layout)
    MyEnterLayout book_game_layout;
    @BindView(R.id.buy_layout)
    MyEnterLayout buy_layout;
    @BindView(R.id.huaban_layout)
    MyEnterLayout huaban_layout;
    @BindView(R.id.setting_computer)
    MyEnterLayout setting_computer;
    @BindView(R.id.faq_layout)
    MyEnterLayout faq_layout;
    @BindView(R.id.check_update_layout)
    MyEnterLayout check_update_layout;
    @BindView(R.id.about_layout)
    MyEnterLayout about_layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing container with attachToRoot false gives the root its correct layout params and
        // leaves adding the view to the fragment manager.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
