/*
 * Builds the main screen from one string array of titles that feeds both the focusable title row
 * and the pager, so title index i always maps to page i. Focusing a title switches the pager
 * through onTitleFocus. While the activity exists, it also listens for packages being added or
 * removed and passes each change to the page on screen, if that page is one of the three that
 * track installed apps.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.adapter.TitleAdapter;
import com.example.ggxiaozhi.store.livingroom.adapter.TitleViewPagerAdapter;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppTitleFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.DiscoverFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.MineFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.receiver.InstalledReceiver;

import java.util.Arrays;

/**
 * The store's screen: the tab row (mine, discover, applications, manage) over a pager that shows
 * the focused tab's page.
 */
public class MainNewActivity extends FragmentActivity implements TitleAdapter.OnTitleListener,
        InstalledReceiver.OnPackageListener {

    @BindView(R.id.top_title)
    HorizontalGridView mHorizontalGridView;
    @BindView(R.id.fragment_viewPage)
    ViewPager mViewPager;
    @BindView(R.id.iv_network)
    ImageView mIvNetwork;

    private TitleViewPagerAdapter mViewPagerAdapter;
    private InstalledReceiver mInstalledReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);

        String[] titles = getResources().getStringArray(R.array.main_titles);
        mHorizontalGridView.setAdapter(new TitleAdapter(this, titles, this));
        mViewPagerAdapter = new TitleViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.setData(Arrays.asList(titles));
        mViewPager.setAdapter(mViewPagerAdapter);
        // Pager and title row start on the same tab, so the highlighted title matches the visible
        // page.
        mViewPager.setCurrentItem(TitleViewPagerAdapter.TAB_DISCOVER);
        mHorizontalGridView.setSelectedPosition(TitleViewPagerAdapter.TAB_DISCOVER);

        // Checked only once, at creation, so the icon does not follow later connectivity changes.
        // With no network, getActiveNetworkInfo returns null, which counts as offline.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        mIvNetwork.setImageResource(network != null && network.isConnected()
                ? R.mipmap.network_online : R.mipmap.network_offline);

        mInstalledReceiver = new InstalledReceiver();
        mInstalledReceiver.setOnPackageListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        // Registered here and unregistered in onDestroy, so the receiver is released together with
        // the activity.
        registerReceiver(mInstalledReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mInstalledReceiver);
        super.onDestroy();
    }

    public HorizontalGridView getHorizontalGridView() {
        return mHorizontalGridView;
    }

    @Override
    public void onTitleFocus(int position) {
        // Runs on each focus move in the title row, so moving across the titles pages through the
        // pager.
        mViewPager.setCurrentItem(position);
    }

    /**
     * The page on screen takes the change now; the others catch up when they are shown.
     */
    @Override
    public void onChangeInstall() {
        // getRegisteredFragment returns null when that page is not instantiated, and null fails
        // every instanceof test, so the change is ignored in that case.
        Fragment fragment = mViewPagerAdapter.getRegisteredFragment(mViewPager.getCurrentItem());
        if (fragment instanceof MineFragment) {
            ((MineFragment) fragment).onChangeInstallOne();
        } else if (fragment instanceof DiscoverFragment) {
            ((DiscoverFragment) fragment).onChangeInstallOne();
        } else if (fragment instanceof AppTitleFragment) {
            ((AppTitleFragment) fragment).onChangeInstallOne();
        }
    }
}
