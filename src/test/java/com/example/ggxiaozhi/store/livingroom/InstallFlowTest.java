/*
 * Robolectric tests of the install flow against the store server. A click on an uninstalled card
 * downloads its APK and starts the installer. Package added and removed broadcasts change card
 * marks and the receiver's per-page states, and a failed download shows an error. Each test builds
 * on the base class's launch, server, install and broadcast helpers, and uses waitFor wherever
 * loading is asynchronous.
 */
package com.example.ggxiaozhi.store.livingroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.BaseGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ggxiaozhi.store.livingroom.adapter.TitleViewPagerAdapter;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.activity.MainNewActivity;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppTitleFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.DiscoverFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.receiver.InstalledReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import storeserver.StoreServer;

public class InstallFlowTest extends StoreTestBase {

    /**
     * The first discover card's package; DANCE is card 9.
     */
    private static final String STARVIDEO = "com.example.tv.starvideo";
    private static final String DANCE = "com.example.tv.dance";

    @Test
    public void clickingAnAppNotInstalledDownloadsItsApkAndStartsTheInstaller() throws Exception {
        launch();
        // Card 0 is not installed, so the click opens the download dialog rather than the app.
        card(R.id.discover_recycler, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("星光影视", ((TextView) dialog.findViewById(R.id.download_name)).getText().toString());
        // The dialog dismisses itself only after starting the installer, so its closing marks the
        // end of the download.
        waitFor(() -> !dialog.isShowing());

        // The installer intent is the next activity start recorded after the dialog closed.
        Intent installer = system.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The URI is built from the app's FileProvider authority and the APK's file name.
        assertEquals("content://com.example.ggxiaozhi.store.livingroom.fileprovider/apk/" + STARVIDEO + ".apk", installer.getData().toString());
        File apk = new File(Config.EXTERNAL_FILE_PATH, STARVIDEO + ".apk");
        // The saved file holds exactly the body the server returned for that package.
        assertEquals("placeholder APK of " + STARVIDEO + "\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theAddedBroadcastDeletesTheApkMarksTheCardAndAClickOpensTheApp() throws Exception {
        launch();
        File apk = new File(Config.EXTERNAL_FILE_PATH, STARVIDEO + ".apk");
        apk.getParentFile().mkdirs();
        // An APK already on disk lets the test see the added broadcast delete it.
        Files.write(apk.toPath(), new byte[]{1});
        View card = card(R.id.discover_recycler, 0);
        // The receiver marks the focused card, so focus is set before the broadcast.
        card.requestFocus();

        // The package must be known to the package manager before the broadcast, and its launcher
        // entry lets the later click open it.
        install(STARVIDEO, "星光影视", Intent.CATEGORY_LAUNCHER);
        broadcast(Intent.ACTION_PACKAGE_ADDED, STARVIDEO);
        // The added broadcast removes the downloaded APK once the package is installed.
        assertFalse(apk.exists());
        assertEquals(View.VISIBLE, card.findViewById(R.id.is_install).getVisibility());

        card.performClick();
        // An installed card opens the app's activity instead of a download dialog, so no dialog
        // appears.
        assertEquals(STARVIDEO + ".Main", system.getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theRemovedBroadcastShowsTheCardNotInstalledAgainAndTheNextLayoutRefocusesIt() {
        // Installed before launch, so card 9 is bound already marked.
        install(DANCE, "广场舞", Intent.CATEGORY_LAUNCHER);
        launch();
        BaseGridView grid = activity.findViewById(R.id.discover_recycler);
        // to the last row and back to card 9: the first row has scrolled out, so child 9 is not card 9
        grid.setSelectedPosition(12);
        // Waits until the first adapter position shown is past 0, meaning the first row has
        // scrolled out.
        waitFor(() -> grid.getChildAdapterPosition(grid.getChildAt(0)) > 0);
        // Back on card 9 after the scroll, its view is no longer the grid's tenth child, so view
        // index and adapter position differ.
        card(R.id.discover_recycler, 9).requestFocus();
        waitFor(() -> grid.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        View card = card(R.id.discover_recycler, 9);
        assertEquals(View.VISIBLE, card.findViewById(R.id.is_install).getVisibility());

        // The package leaves the package manager before the broadcast, so a fresh installed check
        // finds it gone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(DANCE);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, DANCE);
        // The mark is cleared asynchronously, so the test waits for it to hide.
        waitFor(() -> card.findViewById(R.id.is_install).getVisibility() == View.GONE);
        // Tag "0" is what an uninstalled card carries; installed cards carry "1".
        assertEquals("0", card.getTag());
        // the next layout pass, whatever asks for it, gives the selected card its look and focus back
        grid.requestLayout();
        // requestLayout stands for any layout pass; the pass restores card 9's selected look and
        // focus.
        waitFor(card::isSelected);
        assertTrue(card.hasFocus());
    }

    @Test
    public void broadcastsBeforeTheStoreAnsweredWaitForThePagesToLoad() {
        // A path the server lacks makes the store requests fail, so no page gets cards.
        Config.BASE_URL = server.getBaseUrl() + "files/missing/";
        activity = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        View discover = DiscoverFragment.getInstance().getView();
        // The loading box hiding marks that the failed request has finished.
        waitFor(() -> discover.findViewById(R.id.loading_box).getVisibility() == View.GONE);
        // on the discover page, with no card to mark or rebind
        broadcast(Intent.ACTION_PACKAGE_ADDED, STARVIDEO);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, STARVIDEO);
        // With no card to act on, the discover state ends as FINISH_APP right away.
        assertEquals(InstalledReceiver.FINISH_APP, InstalledReceiver.discoverState);
        // on the mine page; discover, shown again, still has no cards to rebuild
        RecyclerView tabs = activity.findViewById(R.id.top_title);
        // Focusing a tab switches pages, here to Mine, so the next broadcast arrives while
        // discover is hidden.
        tabs.getChildAt(TitleViewPagerAdapter.TAB_MINE).requestFocus();
        broadcast(Intent.ACTION_PACKAGE_ADDED, STARVIDEO);
        tabs.getChildAt(TitleViewPagerAdapter.TAB_DISCOVER).requestFocus();
        // The state set while another page was shown stays INSTALL_APP, since showing discover
        // again finds no cards to rebuild.
        assertEquals(InstalledReceiver.INSTALL_APP, InstalledReceiver.discoverState);
        // on the applications page, before there is a category page
        tabs.getChildAt(TitleViewPagerAdapter.TAB_APPLICATION).requestFocus();
        View applications = AppTitleFragment.getInstance().getView();
        waitFor(() -> applications.findViewById(R.id.loading_box).getVisibility() == View.GONE);
        broadcast(Intent.ACTION_PACKAGE_ADDED, STARVIDEO);
        // The applications state likewise stays INSTALL_APP, with no category page to act on.
        assertEquals(InstalledReceiver.INSTALL_APP, InstalledReceiver.appState);
    }

    @Test
    public void aFailedDownloadSaysSoAndStartsNoInstaller() throws Exception {
        // the same catalogue without its files: every APK is missing on the server
        Path catalogue = Files.createTempDirectory("store").resolve("catalogue.json");
        // Only the catalogue is copied, so the server lists the apps but has none of their files.
        Files.copy(Paths.get(StoreServer.DEFAULT_CATALOGUE), catalogue);
        server.stop();
        // A new server runs on the copied catalogue, and its URL replaces the base URL next, since
        // it may differ from the stopped server's.
        server = new StoreServer(0, catalogue);
        Config.BASE_URL = server.getBaseUrl();
        launch();
        card(R.id.discover_recycler, 0).performClick();
        TextView status = ShadowDialog.getLatestDialog().findViewById(R.id.download_status);
        // The status text is set on the UI thread after the request fails, hence the wait.
        waitFor(() -> status.getText().toString().equals("下载失败"));
        // A failed download leaves the dialog open, starts nothing and removes the partial file.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(system.getNextStartedActivity());
        assertFalse(new File(Config.EXTERNAL_FILE_PATH, STARVIDEO + ".apk").exists());
    }

    @Test
    public void onTheApplicationsPageTheBroadcastMarksTheFocusedCard() {
        launch();
        ((ViewGroup) activity.findViewById(R.id.top_title)).getChildAt(TitleViewPagerAdapter.TAB_APPLICATION).requestFocus();
        // The category list arrives asynchronously; the wait ends once the card list exists and
        // has children.
        waitFor(() -> activity.findViewById(R.id.category_app_recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.category_app_recycler_view)).getChildCount() > 0);
        // focus is still on the tab row: no card to mark
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.tv.chess");
        // Focus on the tab row means there is no card to mark, and the state returns to
        // FINISH_APP.
        assertEquals(InstalledReceiver.FINISH_APP, InstalledReceiver.appState);
        View card = card(R.id.category_app_recycler_view, 0);
        card.requestFocus();

        // The package is registered with a launcher entry so the card can later open it.
        install(STARVIDEO, "星光影视", Intent.CATEGORY_LAUNCHER);
        broadcast(Intent.ACTION_PACKAGE_ADDED, STARVIDEO);
        assertEquals(View.VISIBLE, card.findViewById(R.id.is_install).getVisibility());
        // Marking the focused card brings the state back to FINISH_APP.
        assertEquals(InstalledReceiver.FINISH_APP, InstalledReceiver.appState);

        card.performClick();
        assertEquals(STARVIDEO + ".Main", system.getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
