/*
 * Serves one AppFragment per category in a pager. setData supplies the category list, and its size
 * is the page count. setMinId supplies a value that is passed unchanged to each page created
 * afterwards, along with the page's position and that category's id.
 */
package com.example.ggxiaozhi.store.livingroom.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.ggxiaozhi.store.livingroom.bean.WebCategoryBean;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppFragment;

import java.util.List;

public class AppViewPagerAdapter extends SmartFragmentStatePagerAdapter {

    /**
     * Stays null until setData is called, and getCount reports zero pages until then.
     */
    private List<WebCategoryBean.WebDhCategory> dataBeans;
    private int minID;

    public AppViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return new AppFragment(i,  dataBeans.get(i).getId(), minID);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public void setData(List<WebCategoryBean.WebDhCategory> dataBeans){
        this.dataBeans = dataBeans;
    }

    public void setMinId(int minID) {
        this.minID = minID;
    }
}
