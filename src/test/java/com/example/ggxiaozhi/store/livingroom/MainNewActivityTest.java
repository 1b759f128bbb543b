/*
 * Robolectric tests of the main screen. They cover the tab row labels, the pager starting on the
 * discover page, and the network icon when online and offline. They also cover tab focus switching
 * pages, and D-pad UP leaving the discover grid only from its first row. Page fragments are
 * checked by identity against each fragment's getInstance.
 */
package com.example.ggxiaozhi.store.livingroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.viewpager.widget.ViewPager;

import com.example.ggxiaozhi.store.livingroom.adapter.SmartFragmentStatePagerAdapter;
import com.example.ggxiaozhi.store.livingroom.adapter.TitleViewPagerAdapter;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppTitleFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.DiscoverFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.MineFragment;
import com.example.ggxiaozhi.store.livingroom.view.widget.DiscoverVerticalGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class MainNewActivityTest extends StoreTestBase {

    @Test
    public void startsOnDiscoverWithTheTabRowAndTheNetworkState() {
        launch();
        assertEquals(Arrays.asList("我的", "发现", "应用", "管理"), texts(activity.findViewById(R.id.top_title), R.id.main_top_title));
        ViewPager pager = activity.findViewById(R.id.fragment_viewPage);
        assertEquals(TitleViewPagerAdapter.TAB_DISCOVER, pager.getCurrentItem());
        // The pager's registered page at TAB_DISCOVER must be the very instance getInstance
        // returns.
        assertSame(DiscoverFragment.getInstance(), ((SmartFragmentStatePagerAdapter) pager.getAdapter()).getRegisteredFragment(TitleViewPagerAdapter.TAB_DISCOVER));
        ImageView network = activity.findViewById(R.id.iv_network);
        // getCreatedFromResId tells which drawable resource the icon was set from.
        assertEquals(R.mipmap.network_online, shadowOf(network.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsOfflineWithoutANetwork() {
        // Clearing the active network before launch makes the activity show the offline icon.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launch();
        ImageView network = activity.findViewById(R.id.iv_network);
        assertEquals(R.mipmap.network_offline, shadowOf(network.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void focusingATabShowsItsPage() {
        launch();
        HorizontalGridView tabs = activity.findViewById(R.id.top_title);
        ViewPager pager = activity.findViewById(R.id.fragment_viewPage);
        SmartFragmentStatePagerAdapter pages = (SmartFragmentStatePagerAdapter) pager.getAdapter();

        tabs.getChildAt(TitleViewPagerAdapter.TAB_MINE).requestFocus();
        // The page change follows focus asynchronously, hence the wait.
        waitFor(() -> pager.getCurrentItem() == TitleViewPagerAdapter.TAB_MINE);
        assertSame(MineFragment.getInstance(), pages.getRegisteredFragment(TitleViewPagerAdapter.TAB_MINE));

        tabs.getChildAt(TitleViewPagerAdapter.TAB_APPLICATION).requestFocus();
        waitFor(() -> pager.getCurrentItem() == TitleViewPagerAdapter.TAB_APPLICATION);
        // The applications tab likewise registers the AppTitleFragment singleton as its page.
        assertSame(AppTitleFragment.getInstance(), pages.getRegisteredFragment(TitleViewPagerAdapter.TAB_APPLICATION));
    }

    @Test
    public void upFromTheFirstRowGoesToTheTabRowAndFromALowerRowStaysInTheGrid() {
        launch();
        DiscoverVerticalGridView grid = activity.findViewById(R.id.discover_recycler);
        View tabs = activity.findViewById(R.id.top_title);

        // Keys go through the decor view so they travel the normal dispatch path down to the
        // grid's dispatchKeyEvent.
        View decor = activity.getWindow().getDecorView();
        // Child 4 lies below the first row, so UP stays inside the grid.
        grid.getChildAt(4).requestFocus();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(grid.hasFocus());

        // Child 1 lies in the first row, so UP moves focus to the tab row.
        grid.getChildAt(1).requestFocus();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(tabs.hasFocus());
    }
}
