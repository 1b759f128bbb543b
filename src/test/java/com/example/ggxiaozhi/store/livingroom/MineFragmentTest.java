/*
 * Robolectric tests of the Mine page. They check that installed apps are listed and open on a
 * click, and that the uninstall and settings buttons start system activities. They also check that
 * the list is read again after install broadcasts: at once when the page is showing, or later when
 * it is shown again. InstalledReceiver.mineState tells which of the two happened.
 */
package com.example.ggxiaozhi.store.livingroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ggxiaozhi.store.livingroom.adapter.TitleViewPagerAdapter;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.receiver.InstalledReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineFragmentTest extends StoreTestBase {

    private static final String CHESS = "com.example.tv.chess";

    /** Launches the store and shows the Mine page. */
    private RecyclerView openMine() {
        launch();
        ((ViewGroup) activity.findViewById(R.id.top_title)).getChildAt(TitleViewPagerAdapter.TAB_MINE).requestFocus();
        waitFor(() -> true);
        return activity.findViewById(R.id.mine_recycler);
    }

    /**
     * Returns the first child whose app-name text contains name, or null, so tests can check that
     * an app is absent as well as present.
     */
    private View item(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), R.id.mine_app_name).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listsTheInstalledAppsAndAClickOpensOne() {
        // Registered with only a leanback launcher entry, so opening it takes the leanback
        // fallback.
        install(CHESS, "象棋", Intent.CATEGORY_LEANBACK_LAUNCHER);
        RecyclerView list = openMine();
        item(list, "象棋").performClick();
        assertEquals(CHESS + ".Main", system.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uninstallAsksTheSystemToRemoveTheSelectedApp() {
        install(CHESS, "象棋", Intent.CATEGORY_LAUNCHER);
        RecyclerView list = openMine();
        View uninstall = activity.findViewById(R.id.btn_uninstall);
        uninstall.performClick();
        // With no item focused, the button starts nothing.
        assertNull(system.getNextStartedActivity());

        item(list, "象棋").requestFocus();
        waitFor(() -> true);
        uninstall.performClick();
        Intent delete = system.getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // The delete request names the focused app with a package: URI.
        assertEquals("package:" + CHESS, delete.getDataString());
    }

    @Test
    public void settingsOpensTheSystemSettings() {
        openMine();
        activity.findViewById(R.id.btn_set).performClick();
        assertEquals(Settings.ACTION_SETTINGS, system.getNextStartedActivity().getAction());
    }

    @Test
    public void theListIsReadAgainAfterABroadcastNowOrWhenNextShown() {
        RecyclerView list = openMine();
        install(CHESS, "象棋", Intent.CATEGORY_LAUNCHER);
        broadcast(Intent.ACTION_PACKAGE_ADDED, CHESS);
        waitFor(() -> item(list, "象棋") != null);
        // The page was showing, so the list was read at once and the state is back to FINISH_APP.
        assertEquals(InstalledReceiver.FINISH_APP, InstalledReceiver.mineState);

        ViewGroup tabs = activity.findViewById(R.id.top_title);
        tabs.getChildAt(TitleViewPagerAdapter.TAB_DISCOVER).requestFocus();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(CHESS);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, CHESS);
        // While discover is shown, the removal is only recorded as UNINSTALL_APP.
        assertEquals(InstalledReceiver.UNINSTALL_APP, InstalledReceiver.mineState);
        tabs.getChildAt(TitleViewPagerAdapter.TAB_MINE).requestFocus();
        waitFor(() -> item(list, "象棋") == null);
        // Showing Mine again reads the list and resets the state.
        assertEquals(InstalledReceiver.FINISH_APP, InstalledReceiver.mineState);
    }
}
