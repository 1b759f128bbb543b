/*
 * Shows the manage screen. It inflates the manage layout and binds the update label, its subtitle
 * and four entry rows through ButterKnife, but adds no listeners or data here. ManagerFragment
 * reuses it unchanged.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.view.widget.EnterLayout;

public class AppManagerFragment extends Fragment {

    @BindView(R.id.update_label_textview)
    TextView tvUpdateLabel;
    @BindView(R.id.update_label_subtitle)
    TextView tvUpdateLabelSubtitle;
    @BindView(R.id.install_manager_layout)
    EnterLayout installManager;
    @BindView(R.id.apk_manager_layout)
    EnterLayout apkManager;
    @BindView(R.id.system_manager_layout)
    EnterLayout systemManager;
    @BindView(R.id.connect_computer)
    EnterLayout connect;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_app_manager, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
