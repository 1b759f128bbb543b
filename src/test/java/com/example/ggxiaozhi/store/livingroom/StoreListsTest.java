/*
 * Robolectric tests of what the store server's data shows. They cover discover cards with their
 * installed marks, the applications tab's categories and their paged app lists, and a category
 * page rebuilt with the activity. They also cover an empty category and recovery from server
 * errors. Pages fetch only when shown, and load more as focus nears the end of a list, until the
 * server returns a short page.
 */
package com.example.ggxiaozhi.store.livingroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.ggxiaozhi.store.livingroom.adapter.SmartFragmentStatePagerAdapter;
import com.example.ggxiaozhi.store.livingroom.adapter.TitleViewPagerAdapter;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.activity.MainNewActivity;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppTitleFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.DiscoverFragment;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class StoreListsTest extends StoreTestBase {

    @Test
    public void discoverCardsShowTheServedAppsAndWhichAreInstalled() {
        // Chess is card 11, so it shows as installed while card 0 does not.
        install("com.example.tv.chess", "象棋", Intent.CATEGORY_LAUNCHER);
        launch();
        View first = card(R.id.discover_recycler, 0);
        assertEquals("星光影视", ((TextView) first.findViewById(R.id.discover_app_name)).getText().toString());
        assertEquals(4.6f, ((RatingBar) first.findViewById(R.id.discover_app_score)).getRating(), 0.01f);
        assertEquals("热门电影、电视剧在线看", ((TextView) first.findViewById(R.id.discover_app_des)).getText().toString());
        // The icon loads asynchronously, hence the wait.
        waitFor(() -> ((ImageView) first.findViewById(R.id.discover_app_icon)).getDrawable() != null);
        assertEquals(View.GONE, first.findViewById(R.id.is_install).getVisibility());
        // The tag records the installed state: "0" for not installed, "1" for installed.
        assertEquals("0", first.getTag());

        View chess = card(R.id.discover_recycler, 11);
        assertEquals(View.VISIBLE, chess.findViewById(R.id.is_install).getVisibility());
        assertEquals("1", chess.getTag());
    }

    /** Opens the applications tab and waits for the first category's first page. */
    private RecyclerView openApplications() {
        launch();
        RecyclerView categories = activity.findViewById(R.id.category_recycler_view);
        // a page off screen has its view but fetches nothing until it is shown
        assertEquals(0, categories.getAdapter().getItemCount());
        ((RecyclerView) activity.findViewById(R.id.top_title)).getChildAt(TitleViewPagerAdapter.TAB_APPLICATION).requestFocus();
        // The three categories come from the server; the wait ends once all are laid out.
        waitFor(() -> categories.getChildCount() == 3);
        assertEquals(Arrays.asList("影音", "游戏", "教育"), texts(categories, R.id.category_title));
        RecyclerView apps = activity.findViewById(R.id.category_app_recycler_view);
        waitFor(() -> apps.getAdapter().getItemCount() > 0);
        return apps;
    }

    @Test
    public void aCategoryLoadsPageByPageUntilAShortPage() {
        RecyclerView apps = openApplications();
        // A full page here is 10 apps.
        assertEquals(10, apps.getAdapter().getItemCount());
        View first = card(R.id.category_app_recycler_view, 0);
        assertEquals("星光影视", ((TextView) first.findViewById(R.id.manager_app_name)).getText().toString());
        assertEquals("23.4M", ((TextView) first.findViewById(R.id.app_size)).getText().toString());
        assertEquals("152万+", ((TextView) first.findViewById(R.id.app_download_num)).getText().toString());
        // Cards 0 and 8 show the download count in its two display forms.
        assertEquals("10000", ((TextView) card(R.id.category_app_recycler_view, 8).findViewById(R.id.app_download_num)).getText().toString());

        SmartRefreshLayout refresh = activity.findViewById(R.id.category_app_refresh_view);
        boolean[] footerShown = {false};
        // The listener records whether the footer's first child, the spinner, is visible when the
        // footer animation starts.
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int height, int maxDragHeight) {
                footerShown[0] = ((ViewGroup) footer.getView()).getChildAt(0).getVisibility() == View.VISIBLE;
            }
        });
        // Focus on card 8, near the end of the 10, triggers loading the next page.
        card(R.id.category_app_recycler_view, 8).requestFocus();
        // The second page holds one app, and the refresh layout returns to idle after it.
        waitFor(() -> apps.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);
        assertTrue(footerShown[0]);
        assertEquals("新闻快报", ((TextView) card(R.id.category_app_recycler_view, 10).findViewById(R.id.manager_app_name)).getText().toString());

        // the short page was the last: focus at the end loads nothing more
        card(R.id.category_app_recycler_view, 10).requestFocus();
        waitFor(() -> true);
        // The page shorter than full ended the list, so focus on the last card starts no load.
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void aCategoryPageRebuiltWithTheActivityLoadsItsOwnCategory() {
        openApplications();
        // Recreating rebuilds the category pages along with the activity, and each must load its
        // own category.
        controller.recreate();
        activity = controller.get();
        // The rebuilt pager shows the first category's apps again.
        waitFor(() -> texts(activity.findViewById(R.id.category_app_view_pager), R.id.manager_app_name).contains("星光影视"));
    }

    @Test
    public void anEmptyCategoryShowsNoData() {
        openApplications();
        ((RecyclerView) activity.findViewById(R.id.category_recycler_view)).getChildAt(2).requestFocus();
        ViewPager pages = activity.findViewById(R.id.category_app_view_pager);
        // Focusing the third category switches the pager to its page.
        waitFor(() -> pages.getCurrentItem() == 2);
        View page = ((SmartFragmentStatePagerAdapter) pages.getAdapter()).getRegisteredFragment(2).getView();
        waitFor(() -> page.findViewById(R.id.data_no).getVisibility() == View.VISIBLE);
        // The list stays hidden while the no-data view shows.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.category_app_refresh_view).getVisibility());
    }

    @Test
    public void aServerErrorHidesTheLoadingBoxAndThePageLoadsAgainLater() {
        String base = Config.BASE_URL;
        // A path the server lacks makes the discover request return 404.
        Config.BASE_URL = base + "files/missing/";
        activity = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        View discover = DiscoverFragment.getInstance().getView();
        RecyclerView cards = discover.findViewById(R.id.discover_recycler);
        waitFor(() -> discover.findViewById(R.id.loading_box).getVisibility() == View.GONE);
        assertEquals(0, cards.getAdapter().getItemCount());
        // The failure is logged under the DiscoverFragment tag with its status code.
        assertTrue(ShadowLog.getLogsForTag("DiscoverFragment").get(0).msg.contains("404"));

        Config.BASE_URL = base;
        RecyclerView tabs = activity.findViewById(R.id.top_title);
        // Leaving discover and showing it again triggers a new fetch, now from the restored URL,
        // which yields 13 cards.
        tabs.getChildAt(TitleViewPagerAdapter.TAB_MINE).requestFocus();
        tabs.getChildAt(TitleViewPagerAdapter.TAB_DISCOVER).requestFocus();
        waitFor(() -> cards.getAdapter().getItemCount() == 13);

        server.stop();
        // With the server stopped, the applications page shows its loading box at once. It hides
        // the box when the request fails, leaving no categories.
        tabs.getChildAt(TitleViewPagerAdapter.TAB_APPLICATION).requestFocus();
        View applications = AppTitleFragment.getInstance().getView();
        assertEquals(View.VISIBLE, applications.findViewById(R.id.loading_box).getVisibility());
        waitFor(() -> applications.findViewById(R.id.loading_box).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) applications.findViewById(R.id.category_recycler_view)).getAdapter().getItemCount());
    }
}
