/*
 * Shows the installed apps in a five-column grid and handles the bottom buttons. Focus moves in
 * the grid update mSelectedApp through the adapter, and a click launches the app through
 * AppInfoUtils. The uninstall button asks the system to remove the last focused app, and the
 * settings button opens the system settings. The list is reloaded only when
 * InstalledReceiver.mineState differs from FINISH_APP, and each reload sets it back, so that
 * shared flag decides when a refresh happens.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.adapter.MineAppAdapter;
import com.example.ggxiaozhi.store.livingroom.bean.AppInfo;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.receiver.InstalledReceiver;
import com.example.ggxiaozhi.store.livingroom.utils.AppInfoUtils;
import com.example.ggxiaozhi.store.livingroom.utils.UIUtils;

/**
 * The installed apps: clicking one opens it; the buttons uninstall the app last selected and open
 * the system settings.
 */
public class MineFragment extends Fragment implements MineAppAdapter.OnMineAppListener {

    /**
     * getInstance returns this one instance every time, creating it on the first call.
     */
    public static MineFragment df;

    @BindView(R.id.mine_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.mine_bottom_box)
    LinearLayout mine_bottom_box;
    @BindView(R.id.btn_uninstall)
    RelativeLayout btn_uninstall;
    @BindView(R.id.uninstall_img)
    ImageView uninstall_img;
    @BindView(R.id.uninstall_text)
    TextView uninstall_text;
    @BindView(R.id.btn_set)
    RelativeLayout btn_set;
    @BindView(R.id.set_img)
    ImageView set_img;
    @BindView(R.id.set_text)
    TextView set_text;

    private MineAppAdapter mAdapter;
    private AppInfo mSelectedApp;

    public static MineFragment getInstance() {
        if (df == null) {
            df = new MineFragment();
        }
        return df;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflate(R.layout.fragment_mine);
        ButterKnife.bind(this, view);
        // Five columns, e.g. 12 apps fill rows of 5, 5 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mAdapter = new MineAppAdapter(AppInfoUtils.getAppInfos(getContext()), this);
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView; onChangeInstallOne then does nothing
        // because mAdapter is still null.
        if (isVisibleToUser) {
            onChangeInstallOne();
        }
    }

    /**
     * Reads the installed apps again after an install or uninstall broadcast.
     */
    public void onChangeInstallOne() {
        // Skips the reload when the view is not built yet or when mineState already equals
        // FINISH_APP, so repeated showings do no work until the flag changes.
        if (mAdapter != null && !InstalledReceiver.mineState.equals(InstalledReceiver.FINISH_APP)) {
            mAdapter.setData(AppInfoUtils.getAppInfos(mRecyclerView.getContext()));
            mAdapter.notifyDataSetChanged();
            // Marks the change as handled, so showing the page again does not reload the list.
            InstalledReceiver.mineState = InstalledReceiver.FINISH_APP;
        }
    }

    @OnClick(R.id.btn_uninstall)
    void onUnInstallClick() {
        // Nothing happens until some app has taken focus.
        if (mSelectedApp != null) {
            // The package name becomes a package: URI, e.g. package:com.foo, which the delete
            // intent uses to name the app to remove.
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + mSelectedApp.getPackageName())));
        }
    }

    @OnClick(R.id.btn_set)
    void onSetClick() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    @Override
    public void onAppSelected(AppInfo app) {
        mSelectedApp = app;
    }

    @Override
    public void onAppClick(AppInfo app) {
        AppInfoUtils.openApplication(getContext(), app.getPackageName());
    }
}
