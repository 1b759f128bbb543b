/*
 * Shows a three-column grid of apps and, on a click, opens an app or a download dialog. fetchData
 * asks the presenter for the list under the isLoaded guard. Success replies keep the last
 * WebDhBean and refill the adapter, and onCreateView refills from it when the view is rebuilt.
 * Install and uninstall notices arrive through InstalledReceiver.discoverState: onChangeInstallOne
 * marks the focused card or refreshes every item and restores focus, and setUserVisibleHint
 * rebuilds from the stored data. Each handled notice sets the state back to FINISH_APP.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.base.mvpbase.BaseMvpFragment2;
import com.example.ggxiaozhi.store.livingroom.bean.WebDhBean;
import com.example.ggxiaozhi.store.livingroom.mvp.presenter.impl.DiscoverFragmentPresenterImpl;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.activity.MainNewActivity;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment_view.DiscoverFragmentView;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.receiver.InstalledReceiver;
import com.example.ggxiaozhi.store.livingroom.presenter.DiscoverPresenter;
import com.example.ggxiaozhi.store.livingroom.utils.AppInfoUtils;
import com.example.ggxiaozhi.store.livingroom.utils.UIUtils;
import com.example.ggxiaozhi.store.livingroom.view.widget.DiscoverVerticalGridView;
import com.example.ggxiaozhi.store.livingroom.view.widget.DownLoadDialog;

import javax.inject.Inject;

public class DiscoverFragment extends BaseMvpFragment2<DiscoverFragmentPresenterImpl> implements  DiscoverFragmentView<WebDhBean>,
        DiscoverPresenter.OnDiscoverClickListener{

    private static final String TAG = "DiscoverFragment";
    public static final int REQUEST_CODE_INSTALL_UNKNOWN_APK = 1;

    /**
     * Shared instance returned by getInstance, created on the first call.
     */
    public static DiscoverFragment df;

    /**
     * Set from getActivity() in onCreateView and used there for the tab view and the item
     * presenter.
     */
    private MainNewActivity activity;

    @BindView(R.id.loading_box)
    View loading_box;
    private MainNewActivity mActivity;
    @BindView(R.id.discover_recycler)
    DiscoverVerticalGridView mVerticalGridView;
    private ArrayObjectAdapter mArrayObjectAdapter;
    /**
     * Selected position saved before a full refresh, so the layout listener can refocus that item
     * afterwards.
     */
    private int mCurrentPosition;
    /**
     * Static. onChangeInstallOne sets it, and the next layout pass of the grid consumes and clears
     * it.
     */
    private static boolean isRefresh;
    private int mChangePosition = -1;

    private static boolean isReload;
    /**
     * True while a request runs. fetchData drops calls until a success or error reply clears it.
     */
    private boolean isLoaded = false;
    @Inject
    DiscoverFragmentPresenterImpl mPresenter;
    /**
     * Last successful reply. It outlives view rebuilds and is used to refill the adapter in
     * onCreateView and setUserVisibleHint.
     */
    private WebDhBean mWebDhBean;

    private DownLoadDialog downLoadDialog;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    public static DiscoverFragment getInstance() {
        if(df==null){
            df = new DiscoverFragment();
        }
        return df;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainNewActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = UIUtils.inflate(R.layout.fragment_discover);
        ButterKnife.bind(this, view);
        activity = (MainNewActivity) getActivity();
        mVerticalGridView.setTabView(activity.getHorizontalGridView());
        mVerticalGridView.setNumColumns(3);

        mArrayObjectAdapter = new ArrayObjectAdapter(new DiscoverPresenter(activity,this));
        // When the view is created again after data has arrived, the items come from the last
        // reply without a new request.
        if(mWebDhBean != null){
            mArrayObjectAdapter.addAll(0, mWebDhBean.getData());
        }
        ItemBridgeAdapter mAdapter = new ItemBridgeAdapter(mArrayObjectAdapter);
        mVerticalGridView.setAdapter(mAdapter);
        mVerticalGridView.requestFocus();
        // Runs on every layout of the grid but acts only once after each refresh. If the saved
        // position is laid out, that item is selected, focused and framed; otherwise the flag is
        // still cleared and focus is left alone.
        mVerticalGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(isRefresh){
                    isRefresh = false;
                    View currentFocusView = mVerticalGridView.getLayoutManager().findViewByPosition(mCurrentPosition);
                    if(currentFocusView != null){
                        currentFocusView.setSelected(true);
                        currentFocusView.requestFocus();
                        currentFocusView.setBackground(getResources().getDrawable(R.mipmap.app_focus));
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A state other than "finish_app" rebuilds all items from the last loaded data, then marks
        // the state finished. Before the view or the data exist, the state waits for the load.
        if(!InstalledReceiver.discoverState.equals(InstalledReceiver.FINISH_APP) && mArrayObjectAdapter != null && mWebDhBean != null){
            mArrayObjectAdapter.clear();
            mArrayObjectAdapter.addAll(0, mWebDhBean.getData());//刷新所有的应用
            InstalledReceiver.discoverState = InstalledReceiver.FINISH_APP;
        }
    }

    @Override
    public void fetchData() {
        if(isLoaded){
            return;
        }
        isLoaded = true;
        onShow();
    }
    public void onShow() {
        isReload = true;
        loading_box.setVisibility(View.VISIBLE);
        // The reply comes back in discoverFragmentDataSuccess or discoverFragmentDataError.
        mPresenter.getDiscoverFragmentData(mBaseActivity);
    }
    public void onChangeInstallOne(){
        if(mVerticalGridView!=null && mArrayObjectAdapter != null){
            if(InstalledReceiver.discoverState != InstalledReceiver.FINISH_APP){
                if(InstalledReceiver.discoverState.equals(InstalledReceiver.INSTALL_APP)){
                    ViewGroup oldGroup =  (ViewGroup)mVerticalGridView.getFocusedChild();
                    // Tag "1" sends this item down the installed-check path in onDiscoverClick.
                    // Its first child is made visible. With no card in focus, none is marked.
                    if(oldGroup != null){
                        oldGroup.setTag("1");
                        oldGroup.getChildAt(0).setVisibility(View.VISIBLE);
                    }
                }else{

                    // For any state other than an install, the selected position is saved and
                    // isRefresh is armed, so the layout listener refocuses that item after the
                    // rebind.
                    mCurrentPosition = mVerticalGridView.getSelectedPosition();//这里需要更新焦点
                    isRefresh =true;//刷新这个控件
                    // Rebinds every item in place, so each card is bound again by the item
                    // presenter while the list itself stays unchanged.
                    mArrayObjectAdapter.notifyItemRangeChanged(0, mArrayObjectAdapter.size());//刷新所有的应用
                }
                // The notice is marked handled only when the grid and adapter exist. Otherwise it
                // stays pending for setUserVisibleHint or the next load.
                InstalledReceiver.discoverState = InstalledReceiver.FINISH_APP;
            }
        }

    }

    @Override
    protected DiscoverFragmentPresenterImpl initInjector() {
        mFragmentComponent.inject(this);
        return mPresenter;
    }

    @Override
    public void discoverFragmentDataSuccess(WebDhBean webDhBean) {
        Log.d(TAG,"discover load data="+webDhBean);
        isLoaded = false;
        loading_box.setVisibility(View.GONE);
        if(webDhBean != null ){
            mWebDhBean = webDhBean;
            // Only the first reply after onShow refills the list. Later replies still update
            // mWebDhBean for the next rebuild.
            if(isReload){
                if(mArrayObjectAdapter != null){
                    if(mWebDhBean != null && mWebDhBean.getData() != null){
                        isReload = false;
                        mArrayObjectAdapter.clear();
                        mArrayObjectAdapter.addAll(0, mWebDhBean.getData());
                    }
                }
            }
        }
        // Any success reply, even one with null data, marks the install state finished.
        InstalledReceiver.discoverState = InstalledReceiver.FINISH_APP;
    }



    @Override
    public void discoverFragmentDataError(String error) {
        isLoaded = false;
        loading_box.setVisibility(View.GONE);
        Log.d(TAG, "error："+error);
    }

    @Override
    public void discoverFragmentMoreDataSuccess(WebDhBean webDhBean) {
        // A load-more reply replaces the whole list with the new bean's data instead of appending
        // to it.
        isLoaded = false;
        loading_box.setVisibility(View.GONE);
        Log.d(TAG,"discover load more="+webDhBean);
        if(webDhBean != null){
            mWebDhBean = webDhBean;
            if(mArrayObjectAdapter != null){
                mArrayObjectAdapter.clear();
                mArrayObjectAdapter.addAll(0, mWebDhBean.getData());
            }
        }
    }
    @Override
    public void onDiscoverClick(WebDhBean.WebDh myAppBean, Object tag) {
        // For a card tagged "1", a null or empty package name does nothing. An installed package
        // is opened, and a package that is not found shows the download dialog. Cards without that
        // tag always show the download dialog.
        if(tag != null && tag.equals("1")){
            if (myAppBean.getPackagename() == null || myAppBean.getPackagename().isEmpty()) {
                return;
            }
            //进入的时候查询该应用是否已安装
           if(AppInfoUtils.getPackageInfo(getContext().getApplicationContext(),myAppBean.getPackagename()) == null) {
               downLoadDialog = new DownLoadDialog(mBaseActivity,myAppBean);
               downLoadDialog.show();
           }else{
               AppInfoUtils.openApplication(getContext().getApplicationContext(), myAppBean.getPackagename());//传入包名
           }
        }else{
            //网络下载
            downLoadDialog = new DownLoadDialog(mBaseActivity,myAppBean);
            downLoadDialog.show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
