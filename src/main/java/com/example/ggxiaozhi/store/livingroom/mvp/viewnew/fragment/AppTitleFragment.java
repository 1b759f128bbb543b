/*
 * Shows app categories as a vertical list of titles beside a pager that holds one page per
 * category, and keeps the two in step. fetchData asks the presenter for category data, and the
 * isLoading guard lets only one request run at a time. appFragmentInitDataSuccess fills the title
 * list and rebuilds the pager from the same list. Selecting a title moves the pager, and a page
 * change selects the matching title; isSkipTabFromViewPager tells the selection listener which
 * side started the move. A window-wide focus listener restyles titles as focus enters the list,
 * moves within it or leaves it.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.adapter.AppViewPagerAdapter;
import com.example.ggxiaozhi.store.livingroom.base.mvpbase.BaseMvpFragment2;
import com.example.ggxiaozhi.store.livingroom.bean.WebCategoryBean;
import com.example.ggxiaozhi.store.livingroom.bean.WebDhBean;
import com.example.ggxiaozhi.store.livingroom.mvp.presenter.impl.AppFragmentPresenterImpl;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.activity.MainNewActivity;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment_view.AppFragmentView;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.receiver.InstalledReceiver;
import com.example.ggxiaozhi.store.livingroom.presenter.AppTitlePresenter;
import com.example.ggxiaozhi.store.livingroom.utils.UIUtils;
import com.example.ggxiaozhi.store.livingroom.view.widget.AppViewPager;
import com.example.ggxiaozhi.store.livingroom.view.widget.TabVerticalGridView;

import java.util.List;

import javax.inject.Inject;

public class AppTitleFragment extends BaseMvpFragment2<AppFragmentPresenterImpl> implements AppFragmentView<WebCategoryBean> , ViewTreeObserver.OnGlobalFocusChangeListener {

    private static final String TAG = "AppTitleFragment";
    /**
     * Shared instance handed out by getInstance. It is created on the first call and returned
     * again on every later call.
     */
    public static AppTitleFragment df;

    private MainNewActivity mActivity;
    @Inject
    AppFragmentPresenterImpl mPresenter;

    @BindView(R.id.category_recycler_view)
    TabVerticalGridView mVerticalGridView;//应用的分类
    @BindView(R.id.category_app_view_pager)
    AppViewPager mViewPager;
    @BindView(R.id.loading_box)
    View loading_box;

    /**
     * Static, so every instance shares it. onShow sets it, and only the first success reply after
     * that clears it and rebuilds the lists.
     */
    private static boolean isReload;
    private List<WebDhBean.WebDh> mApplist;
    private List<WebCategoryBean.WebDhCategory> mCategoryList;
    private AppViewPagerAdapter viewPagerAdapter;
    private ArrayObjectAdapter mArrayObjectAdapter;
    /**
     * Passed to each new pager adapter in initViewPager. onActivityCreated resets it to 0.
     */
    private int min_id =0;
    private int pageIndex = 1;
    private String mTitleName = "0";
    private int COLUMN_NUM = 3;
    private int PAGESIZE = 10;
    /**
     * True while a request runs, so fetchData drops repeat calls. The success reply and the error
     * reply both clear it.
     */
    private boolean isLoading = false;
    private boolean isAdd = false;
    private int mChangePosition = -1;
    private int currentPosition;
    private int mCurrentPageIndex = 0;
    private View oldFocus;
    /**
     * onPageSelected sets this, and the selection listener clears it after each selection, so it
     * covers only the one selection that follows a page change.
     */
    private boolean isSkipTabFromViewPager =false;//是否从ViewPager滑过去的
    /**
     * Title view last styled as selected. When the next selection comes from the pager, the
     * listener unbolds it.
     */
    private TextView mOldTitle;
    /**
     * Page fragment of the selected category, looked up in setCurrentItemPosition.
     * onChangeInstallOne casts it to AppFragment.
     */
    private Fragment mCurrentFragment;
    /**
     * Lets the first onPageSelected pass without marking the move as pager-driven. Nothing sets it
     * back to true.
     */
    private boolean isFirstIn = true;

    /**
     * Returns the shared instance and creates it only when none exists yet, so later callers get
     * the same fragment and its state.
     */
    public static AppTitleFragment getInstance() {
        if(df==null){
            df = new AppTitleFragment();
        }
        return df;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MainNewActivity. The activity is
        // needed later for the tab view and for the window focus listener.
        mActivity = (MainNewActivity) context;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each time the activity is created, pageIndex, min_id and mTitleName return to their
        // starting values of 1, 0 and "0".
        pageIndex = 1;
        min_id = 0;
        mTitleName = "0";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflate(R.layout.fragment_app_title);
        ButterKnife.bind(this,view);
        // Keeps up to six pages on each side of the current one alive, so moving between nearby
        // categories does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(6);

        mVerticalGridView.setHorizontalSpacing(UIUtils.dip2px(0));
        mVerticalGridView.setTabView(mActivity.getHorizontalGridView());
        mArrayObjectAdapter = new ArrayObjectAdapter(new AppTitlePresenter());
        ItemBridgeAdapter mAdapter = new ItemBridgeAdapter(mArrayObjectAdapter);
        mVerticalGridView.setAdapter(mAdapter);
        // Zoom index 0 with no dimmer gives title items no leanback scale or dim effect. Their
        // focus look comes only from onGlobalFocusChanged and the selection listener.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(mAdapter, 0, false);
        // Registered on the decor view, so focus moves anywhere in the window reach
        // onGlobalFocusChanged. onDestroyView removes it.
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        mVerticalGridView.addOnChildViewHolderSelectedListener(onChildViewHolderSelectedListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the add in onCreateView, so a destroyed view stops receiving focus changes from
        // the activity window.
        mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void fetchData() {
        // A call that arrives while a request is pending is dropped. The next load happens only
        // after a reply or an error clears isLoading.
        if(isLoading){
            return;
        }
        isLoading = true;
        onShow();
    }
    /**
     * Arms isReload, shows the loading box and asks for the first PAGESIZE (10) entries. The reply
     * arrives in appFragmentInitDataSuccess or appFragmentDataError.
     */
    public void onShow() {
        isReload = true;
        loading_box.setVisibility(View.VISIBLE);
        mPresenter.getAppFragmentInitDataSuccess(mActivity,PAGESIZE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any state other than FINISH_APP, such as a pending install or uninstall, starts a reload
        // on every visibility change, whether the page is becoming visible or hidden.
        if(!InstalledReceiver.appState.equals(InstalledReceiver.FINISH_APP)){
            this.fetchData();//是否要刷新app状态
        }
    }

    /**
     * An install is forwarded to the current page, which must be an AppFragment; before there is
     * one the install waits for the next load. An uninstall reloads all categories. Other states
     * do nothing.
     */
    public void onChangeInstallOne(){
        if(InstalledReceiver.appState.equals(InstalledReceiver.INSTALL_APP) && mCurrentFragment != null){
            ((AppFragment)mCurrentFragment).onChangeInstallOne();
        }else if(InstalledReceiver.appState.equals(InstalledReceiver.UNINSTALL_APP)){
            this.fetchData();//是否要刷新app状态
        }
    }

    @Override
    protected AppFragmentPresenterImpl initInjector() {
        // Fills mPresenter through the fragment component, then returns it to the base class.
        mFragmentComponent.inject(this);
        return mPresenter;
    }

    @Override
    public void appFragmentFirstDataSuccess(WebCategoryBean appBean) {

    }

    @Override
    public void appFragmentInitDataSuccess(WebCategoryBean appBean) {
        Log.d(TAG,"load data app title");
        isLoading = false;
        loading_box.setVisibility(View.GONE);
        // Only a reply that follows onShow is applied. A null bean or a repeated reply still hides
        // the loader and marks the state finished below.
        if(appBean != null && isReload){
            isReload = false;
            List<WebCategoryBean.WebDhCategory> mCategoryData = appBean.getCategorys();
            if(mArrayObjectAdapter != null){
                mArrayObjectAdapter.clear();
                mArrayObjectAdapter.addAll(0,mCategoryData);
                // The pager is built from the same list just given to the title adapter, so title
                // i and page i share an index.
                initViewPager(mCategoryData);
                if(mCategoryData.size() >0){
                    if(mVerticalGridView != null){
                        mVerticalGridView.setSelectedPositionSmooth(0);
                        // getChildAt(0) is the first attached child. It is null when the grid has
                        // not laid out its children yet, and then mOldTitle keeps its earlier
                        // value.
                        View focus_view = mVerticalGridView.getChildAt(0);
                        if(focus_view != null){
                            mOldTitle = focus_view.findViewById(R.id.category_title);
                        }
                    }

                }

            }
        }
        // Marks the install notice handled whatever the reply held, so setUserVisibleHint stops
        // starting reloads.
        InstalledReceiver.appState = InstalledReceiver.FINISH_APP;
    }

    @Override
    public void appFragmentMoreDataSuccess(WebCategoryBean appBean) {

    }

    @Override
    public void appFragmentDataError(String error) {
        isLoading = false;
        loading_box.setVisibility(View.GONE);
        Log.d(TAG, "error："+error);
    }
    private void initViewPager(List<WebCategoryBean.WebDhCategory> mCategoryData) {
        try{
            // Each load creates a new adapter on the child fragment manager, so the pages belong
            // to this fragment and reflect the new category list.
            viewPagerAdapter = new AppViewPagerAdapter(getChildFragmentManager());
            viewPagerAdapter.setData(mCategoryData);
            viewPagerAdapter.setMinId(min_id);
            mViewPager.setAdapter(viewPagerAdapter);
            // The listener of an earlier load goes, so one listener follows the pages.
            mViewPager.clearOnPageChangeListeners();
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // After the first call, each page change marks the next grid selection as
                    // pager-driven. Selecting the same index in the grid then calls the selection
                    // listener below.
                    if(isFirstIn){
                        isFirstIn = false;
                    }else{
                        isSkipTabFromViewPager =true;
                    }
                    mVerticalGridView.setSelectedPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }catch (Exception e){
            // Any failure while building the pager is printed and dropped, and the title list
            // stays filled.
            e.printStackTrace();
        }

    }

    /**
     * Runs whenever the grid selects a title, whether from a D-pad move, setSelectedPositionSmooth
     * or onPageSelected.
     */
    private final OnChildViewHolderSelectedListener onChildViewHolderSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child,
                                              int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);
            if(child != null){
                TextView text_title = child.itemView.findViewById(R.id.category_title);
                text_title.setTextColor(getResources().getColor(R.color.tab_text_selected_def));
                text_title.setBackgroundColor(getResources().getColor(R.color.white_alpha_00));

                // Only pager-driven moves shift the bold from the last title to the new one.
                // Focus-driven moves are styled in onGlobalFocusChanged instead.
                if(isSkipTabFromViewPager){
                    if(mOldTitle != null){
                        mOldTitle.setTextColor(getResources().getColor(R.color.text_a7adb0));
                        Paint oldTextPaint = mOldTitle.getPaint();
                        if (oldTextPaint != null) {
                            //关闭字体加粗
                            oldTextPaint.setFakeBoldText(false);
                            mOldTitle.invalidate();
                        }
                    }

                    Paint newTextPaint = text_title.getPaint();
                    if (newTextPaint != null) {
                        //开启字体加粗
                        newTextPaint.setFakeBoldText(true);
                        text_title.invalidate();
                    }
                }
                mOldTitle = text_title;
            }
            // Cleared after every selection, so a later D-pad move is not treated as pager-driven.
            isSkipTabFromViewPager = false;
            // The pager then follows the title. For a pager-driven move, the pager is already on
            // that page.
            setCurrentItemPosition(position);
        }
    };

    /**
     * Records the selected index and that page's fragment, then moves the pager. It reads
     * viewPagerAdapter, so it relies on initViewPager having run.
     */
    private void setCurrentItemPosition(int selectPosition){
        if(mViewPager != null){
            mCurrentPageIndex = selectPosition;
            mCurrentFragment = viewPagerAdapter.getRegisteredFragment(mCurrentPageIndex);
            mViewPager.setCurrentItem(mCurrentPageIndex);
        }
    }
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Branches on whether the old and new focus are category titles. Title to title moves the
        // highlight, entering the list highlights the new title, and leaving it restyles the old
        // one. Changes with null focus on either side, and moves between non-title views, are
        // ignored.
        if(newFocus != null && oldFocus != null){
            if(newFocus.getId() == R.id.category_title && oldFocus.getId() == R.id.category_title){
                // A focused title gets white bold text over the button image, and the title losing
                // focus goes back to grey, plain text with no background.
                TextView text_title = (TextView)newFocus;

                //当Focus获取时，则显示该图片
                text_title.setTextColor(getResources().getColor(R.color.white));
                text_title.setBackground(getResources().getDrawable(R.mipmap.yycbtn));
                Paint newTextPaint = text_title.getPaint();
                newTextPaint.setFakeBoldText(true);

                TextView old_text_title = (TextView)oldFocus;

                old_text_title.setTextColor(getResources().getColor(R.color.text_a7adb0));
                old_text_title.setBackgroundColor(getResources().getColor(R.color.white_alpha_00));
                Paint oldTextPaint = old_text_title.getPaint();
                oldTextPaint.setFakeBoldText(false);

            }else if(newFocus.getId() == R.id.category_title && oldFocus.getId() != R.id.category_title){
                TextView text_title = (TextView)newFocus;
                text_title.setTextColor(getResources().getColor(R.color.white));
                text_title.setBackground(getResources().getDrawable(R.mipmap.yycbtn));
                Paint newTextPaint = text_title.getPaint();
                newTextPaint.setFakeBoldText(true);
            }else if(newFocus.getId() != R.id.category_title && oldFocus.getId() == R.id.category_title){
                // When focus leaves the list, the last title keeps bold text in the selected color
                // with a clear background.
                TextView old_text_title = (TextView)oldFocus;

                old_text_title.setTextColor(getResources().getColor(R.color.tab_text_selected_def));
                old_text_title.setBackgroundColor(getResources().getColor(R.color.white_alpha_00));
                Paint oldTextPaint = old_text_title.getPaint();
                oldTextPaint.setFakeBoldText(true);
            }
        }
    }
}
