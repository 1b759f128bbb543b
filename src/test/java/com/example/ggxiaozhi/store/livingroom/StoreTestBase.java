package com.example.ggxiaozhi.store.livingroom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.activity.MainNewActivity;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppTitleFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.DiscoverFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.MineFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.receiver.InstalledReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import storeserver.StoreServer;

/**
 * Starts the store server stand-in on a free port of this machine, points Config at it and
 * launches MainNewActivity as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTestBase {

    protected StoreServer server;
    protected ActivityController<MainNewActivity> controller;
    protected MainNewActivity activity;
    /** What the app asks of the system: the activities it starts. */
    protected final ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void startServer() throws Exception {
        server = new StoreServer(0, Paths.get(StoreServer.DEFAULT_CATALOGUE));
        Config.BASE_URL = server.getBaseUrl();
        // the shared page instances and the install states outlive an activity, as in a process
        DiscoverFragment.df = null;
        AppTitleFragment.df = null;
        MineFragment.df = null;
        InstalledReceiver.appState = InstalledReceiver.discoverState = InstalledReceiver.mineState = InstalledReceiver.FINISH_APP;
    }

    @After
    public void stopServer() {
        // runs what is still posted, such as ButterKnife re-enabling clicks after a click
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Launches the store and waits for the discover page's cards. */
    protected MainNewActivity launch() {
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        activity = controller.get();
        waitFor(() -> !texts(activity.findViewById(R.id.discover_recycler), R.id.discover_app_name).isEmpty());
        return activity;
    }

    /** Installs a non-system app whose activity has this launcher category. */
    protected static void install(String packageName, String label, String launcher) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(launcher);
        pm.addIntentFilterForActivity(main, filter);
    }

    /** Sends the system's package broadcast for packageName. */
    protected static void broadcast(String action, String packageName) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The card (item view) at this adapter position of a grid. */
    protected View card(int gridId, int position) {
        return ((RecyclerView) activity.findViewById(gridId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper, 10 ms at a step, until the condition holds, while the server answers. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the views with this id under root, in layout order. */
    protected static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root != null && root.getId() == id && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }
}
