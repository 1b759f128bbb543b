/*
 * Static helpers over the PackageManager. They list installed non-system apps as AppInfo entries,
 * look up one package, and launch a package's activity. Each takes the Context to reach the
 * PackageManager from, and none keeps state between calls.
 */
package com.example.ggxiaozhi.store.livingroom.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.example.ggxiaozhi.store.livingroom.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class AppInfoUtils {

    /**
     * The installed apps that are not system apps.
     */
    public static List<AppInfo> getAppInfos(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> appInfos = new ArrayList<>();
        // Flags 0 asks for no extra package details, since only the label and icon are needed and
        // they are loaded from applicationInfo below.
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // A package whose applicationInfo is null is skipped, as is any whose flags carry the
            // FLAG_SYSTEM bit; for example, flags with FLAG_SYSTEM set give a nonzero AND and the
            // app is left out.
            if (app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                appInfos.add(new AppInfo(info.packageName, app.loadLabel(pm).toString(), app.loadIcon(pm)));
            }
        }
        return appInfos;
    }

    /**
     * The installed package, or null when it is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is reported as null rather than thrown, so callers test for null
            // to learn whether it is installed.
            return null;
        }
    }

    /**
     * Starts the package's launch activity, or its leanback launch activity when it has none.
     */
    public static void openApplication(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        // Apps that declare only a leanback launcher entry have no normal launch intent, so the TV
        // entry point is tried next.
        if (intent == null) {
            intent = pm.getLeanbackLaunchIntentForPackage(packageName);
        }
        // When neither intent exists nothing is started and no error is raised.
        if (intent != null) {
            // NEW_TASK lets the start work when the Context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
