/*
 * Shows one app category as a three-column grid that pages in more apps as the selection nears the
 * end of the list. fetchData calls onShow, which asks the injected presenter for the first page.
 * The presenter answers through appFragmentFirstDataSuccess, appFragmentMoreDataSuccess or
 * appFragmentDataError; each one hides the loading box and updates mApplist and the adapter.
 * OnAppFocus starts the footer's load-more, whose listener asks for page currentPage + 1 with the
 * stored min_id. onChangeInstallOne reads the shared InstalledReceiver.appState: it either marks
 * the focused card or redraws every card and restores focus in the layout listener.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import butterknife.BindView;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.base.mvpbase.BaseMvpFragment2;
import com.example.ggxiaozhi.store.livingroom.bean.WebCategoryBean;
import com.example.ggxiaozhi.store.livingroom.bean.WebDhBean;
import com.example.ggxiaozhi.store.livingroom.mvp.presenter.impl.AppFragmentPresenterImpl;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.activity.MainNewActivity;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment_view.AppFragmentView;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.receiver.InstalledReceiver;
import com.example.ggxiaozhi.store.livingroom.presenter.AppPresenter;
import com.example.ggxiaozhi.store.livingroom.utils.AppInfoUtils;
import com.example.ggxiaozhi.store.livingroom.view.widget.DiscoverVerticalGridView;
import com.example.ggxiaozhi.store.livingroom.view.widget.DownLoadDialog;
import com.example.ggxiaozhi.store.livingroom.view.widget.LoadingRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AppFragment extends BaseMvpFragment2<AppFragmentPresenterImpl> implements AppFragmentView<WebCategoryBean>, AppPresenter.OnAppClickListener {

    @Inject
    AppFragmentPresenterImpl mPresenter;
    @BindView(R.id.category_app_recycler_view)
    DiscoverVerticalGridView mVerticalGridView;
    @BindView(R.id.category_app_refresh_view)
    SmartRefreshLayout category_app_refresh_view;
    @BindView(R.id.loading_box)
    View loading_box;
    @BindView(R.id.data_no)
    RelativeLayout data_no;
    private ArrayObjectAdapter mArrayObjectAdapter;

    private static final String TAG = "AppFragment";
    /**
     * Sent with each load-more request; a response replaces it only when it carries a positive
     * min_id.
     */
    private int min_id = 0;
    /**
     * Last page loaded; load-more asks for currentPage + 1, and each first-page response resets it
     * to 1.
     */
    private int currentPage = 1;
    private String currentCategoryId = "0";
    /**
     * Grid column count; OnAppFocus also uses it to tell when the selection is within one row's
     * worth of the list end.
     */
    private int COLUMN_NUM = 3;

    /**
     * Set when a response holds fewer than PAGESIZE apps; while true, OnAppFocus asks for no more.
     */
    private boolean isLastPage = false;
    private int PAGESIZE = 10;

    private DownLoadDialog downLoadDialog;
    /**
     * Stops fetchData from sending a second first-page request while one is pending; every
     * presenter callback clears it.
     */
    private boolean isLoading = false;
    private boolean isFirst = false;

    private MainNewActivity mActivity;
    private int mCurrentTabPosition;

    /**
     * Apps shown so far. It outlives the view, so onCreateView can refill a new adapter from it.
     */
    private List<WebDhBean.WebDh> mApplist;

    /**
     * Serves two purposes: it is the highest selected position that has triggered load-more, and
     * the position refocused after a full redraw.
     */
    private int currentPosition;
    private View currentView;
    /**
     * isRefresh belongs to this instance; isReload is static, so every AppFragment shares it.
     */
    private boolean isRefresh = false;
    private static boolean isReload = false;

    public AppFragment() {
    }

    /**
     * The category id is sent as text, e.g. 5 becomes "5". min_id goes out with each load-more
     * request until a response supplies a positive value. Both are kept in the arguments too, so a
     * fragment the system rebuilds with the no-argument constructor gets them back in onCreate.
     */
    public AppFragment(int mCurrentTabPosition, int id,int min_id) {
        this.mCurrentTabPosition = mCurrentTabPosition;
        this.currentCategoryId = id+"";
        this.min_id = min_id;
        Bundle arguments = new Bundle();
        arguments.putString("category_id", currentCategoryId);
        arguments.putInt("min_id", min_id);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other activity; later steps need that
        // activity's horizontal grid view and resources.
        mActivity = (MainNewActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        currentPage = 1; //重置
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved arguments override the constructor values, which is how they come back after
        // the system recreates the fragment.
        if (getArguments() != null) {
            currentCategoryId = getArguments().getString("category_id");
            min_id = getArguments().getInt("min_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContentView(R.layout.fragment_app);
        mVerticalGridView.setTabView(mActivity.getHorizontalGridView()); //设置标题View
        mVerticalGridView.setNumColumns(COLUMN_NUM);
        mArrayObjectAdapter = new ArrayObjectAdapter(new AppPresenter(mActivity, this));
        // When the view is rebuilt, the list from earlier loads is put back into the new adapter.
        if (mApplist != null) {
            mArrayObjectAdapter.addAll(0, mApplist);
        }
        ItemBridgeAdapter itemBridgeAdapter = new ItemBridgeAdapter(mArrayObjectAdapter);
        mVerticalGridView.setAdapter(itemBridgeAdapter);

        // Runs after every layout pass but acts only after an onChangeInstallOne redraw. isRefresh
        // is cleared first; then the card at currentPosition, if laid out, is selected, focused
        // and given the focus background.
        mVerticalGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isRefresh) {
                    isRefresh = false;
                    View v = mVerticalGridView.getLayoutManager().findViewByPosition(currentPosition);
                    if (v != null) {
                        v.setSelected(true);
                        v.requestFocus();
                        v.setBackground(mActivity.getResources().getDrawable(R.mipmap.app_focus));
                    }

                }

            }
        });
        // Pull-to-refresh is off and load-more is on; autoLoadMore from OnAppFocus also starts
        // this listener.
        category_app_refresh_view.setRefreshFooter(new LoadingRefreshFooter(getContext())).
                setEnableFooterTranslationContent(false).
                setPrimaryColors(mActivity.getResources().getColor(R.color.refresh_primary_color)).
                setEnableRefresh(false).
                setEnableLoadMore(true).
                setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        HashMap<String, String> baseParams = new HashMap<>();
                        baseParams.put("type", "appByCategory");
                        baseParams.put("category_id", currentCategoryId);
                        // Example: with page 2 loaded, currentPage is 2, so this asks for page 3.
                        baseParams.put("page", "" + (currentPage + 1));
                        baseParams.put("min_id", "" + min_id);
                        baseParams.put("pagesize", "" + PAGESIZE);
                        mPresenter.getAppFragmentMoreDataSuccess(mActivity, baseParams);

                    }
                });
        return mRootView;
    }

    @Override
    public void fetchData() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        onShow();
    }


    public void onShow() {
        // Cleared so that reaching the list end can start load-more again once the new first page
        // arrives.
        isLastPage = false;
        isReload = true;
        loading_box.setVisibility(View.VISIBLE);
        mPresenter.getAppFragmentFirstDataSuccess(mActivity, currentCategoryId, PAGESIZE);
    }

    public void onChangeInstallOne() {
        if (mVerticalGridView == null || mArrayObjectAdapter == null) {
            return;
        }
        // On INSTALL_APP only the focused card is marked; any other state redraws the whole grid.
        if (InstalledReceiver.appState.equals(InstalledReceiver.INSTALL_APP)) {
            ViewGroup viewGroup = (ViewGroup) mVerticalGridView.getFocusedChild();
            // With no card in focus, none is marked.
            if (viewGroup != null) {
                // OnAppClick reads tag "1" to open the app instead of showing the download dialog;
                // the card's first child is also made visible.
                viewGroup.setTag("1");
                viewGroup.getChildAt(0).setVisibility(View.VISIBLE);
            }


        } else {
            //change all item
            currentPosition = mVerticalGridView.getSelectedPosition();
            // The selection is saved before the redraw, so the layout listener can focus that card
            // again.
            isRefresh = true;
            mArrayObjectAdapter.notifyItemRangeChanged(0, mArrayObjectAdapter.size());

        }
        // The state is consumed here; a repeat call with no new state goes to the redraw branch.
        InstalledReceiver.appState = InstalledReceiver.FINISH_APP;

    }

    @Override
    protected AppFragmentPresenterImpl initInjector() {
        // Injection fills mPresenter, which is then handed to the base class.
        mFragmentComponent.inject(this);
        return mPresenter;
    }

    @Override
    public void appFragmentFirstDataSuccess(WebCategoryBean categoryBean) {
        isLoading = false;
        loading_box.setVisibility(View.GONE);
        if (categoryBean != null) {
            // A zero or negative min_id keeps the previous value.
            if (categoryBean.getMin_id() > 0) {
                min_id = categoryBean.getMin_id();
            }
            currentPage = 1; //初始化为第一页
            currentPosition = 0;

            if (mArrayObjectAdapter != null) {
                if (categoryBean.getApplist() != null && categoryBean.getApplist().size() > 0) {
                    mApplist = categoryBean.getApplist();
                    // Example: with PAGESIZE 10, a first page of 7 apps marks the last page; a
                    // page of 10 does not.
                    if (mApplist.size() < PAGESIZE) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                    }
                    // Clearing before adding makes a repeated onShow replace the list rather than
                    // append to it.
                    mArrayObjectAdapter.clear();
                    mArrayObjectAdapter.addAll(0, mApplist);
                    data_no.setVisibility(View.GONE);
                    category_app_refresh_view.setVisibility(View.VISIBLE);
                } else {
                    // An empty list hides the grid but leaves mApplist from an earlier load in
                    // place.
                    data_no.setVisibility(View.VISIBLE);
                    category_app_refresh_view.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            // A null response shows the empty state as well.
            data_no.setVisibility(View.VISIBLE);
            category_app_refresh_view.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void appFragmentInitDataSuccess(WebCategoryBean categoryBean) {

    }

    @Override
    public void appFragmentMoreDataSuccess(WebCategoryBean categoryBean) {
        isLoading = false;
        loading_box.setVisibility(View.GONE);
        if (categoryBean != null) {
            if (category_app_refresh_view != null) {
                // finishLoadMore also runs after this block, so the footer stops even when the
                // response is null.
                category_app_refresh_view.finishLoadMore();
            }
            if (categoryBean.getMin_id() > 0) {
                min_id = categoryBean.getMin_id();
            }
            // The page number comes from the response rather than a local count. A page of 0
            // leaves currentPage as it was, so the next load-more asks for the same page again.
            if (categoryBean.getPage() > 0) {
                currentPage = categoryBean.getPage();
            }
            if (categoryBean.getApplist() != null && categoryBean.getApplist().size() > 0) {
                if (categoryBean.getApplist().size() < PAGESIZE) {
                    isLastPage = true;
                } else {
                    isLastPage = false;
                }
                // The old size is the insert index, so the adapter appends in step with mApplist;
                // mApplist must already hold a first page here.
                int i = mApplist.size();
                mApplist.addAll(categoryBean.getApplist());
                if (mArrayObjectAdapter != null) {
                    mArrayObjectAdapter.addAll(i, categoryBean.getApplist());
                }
            }

        }
        if (category_app_refresh_view != null) {
            category_app_refresh_view.finishLoadMore();
        }

    }

    @Override
    public void appFragmentDataError(String error) {
        // Clearing isLoading lets a later fetchData retry.
        isLoading = false;
        loading_box.setVisibility(View.GONE);
        if (category_app_refresh_view != null) {
            category_app_refresh_view.finishLoadMore();
        }
        Log.d(TAG, "error：" + error);
    }


    @Override
    public void OnAppFocus() {
        int selectedPosition = mVerticalGridView.getSelectedPosition();
        // Example: with 10 apps and the selection at 7, 10 <= 3 + 7 holds, so more apps are
        // requested if currentPosition is below 7. Storing 7 then blocks a repeat request for that
        // position or any earlier one.
        if (!isLastPage && (mApplist.size() <= COLUMN_NUM + selectedPosition) && (currentPosition < selectedPosition)) {
            currentPosition = selectedPosition;
            currentView = mActivity.getCurrentFocus();
            category_app_refresh_view.autoLoadMore();
        }
    }

    @Override
    public void OnAppClick(WebDhBean.WebDh dh, Object tag) {
        // Only tag "1" opens the app by package name; a missing or different tag shows the
        // download dialog for dh.
        if (tag == null || !tag.equals("1")) {
            downLoadDialog = new DownLoadDialog(mActivity, dh);
            downLoadDialog.show();
        } else {
            // With no package name, the click does nothing.
            if (dh.getPackagename() != null && !dh.getPackagename().isEmpty()) {
                AppInfoUtils.openApplication(getContext().getApplicationContext(), dh.getPackagename());
            }
        }
    }


}
