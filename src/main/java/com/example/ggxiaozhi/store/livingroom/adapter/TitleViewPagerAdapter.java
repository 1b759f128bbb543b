/*
 * Maps pager positions to the four main sections. Positions 0, 2 and 3 get their own fragments,
 * and any other index, including TAB_DISCOVER, falls to the Discover fragment. The page count
 * comes from the list given to setData, not from the tab constants, so that list's size decides
 * how many of these pages exist.
 */
package com.example.ggxiaozhi.store.livingroom.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppTitleFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.DiscoverFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.ManagerFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.MineFragment;

import java.util.List;

public class TitleViewPagerAdapter extends SmartFragmentStatePagerAdapter {

    public static final int TAB_MINE = 0;
    public static final int TAB_DISCOVER = 1;
    public static final int TAB_APPLICATION = 2;
    public static final int TAB_MANAGE = 3;

    private List<String> dataBeans;


    public TitleViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case TAB_MINE:
                return MineFragment.getInstance();
            case TAB_APPLICATION:
                return AppTitleFragment.getInstance();
            case TAB_MANAGE:
                // The manager page is built fresh on each call, while the other pages come from
                // getInstance.
                return new ManagerFragment();
            default:
                return DiscoverFragment.getInstance();
        }
    }

    @Override
    public int getCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public void setData(List<String> dataBeans){
        this.dataBeans = dataBeans;
    }

}
