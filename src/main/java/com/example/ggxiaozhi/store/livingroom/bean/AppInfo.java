/*
 * Immutable value that pairs a package name with the label and icon shown for it. Launching and
 * uninstalling use the package name.
 */
package com.example.ggxiaozhi.store.livingroom.bean;

import android.graphics.drawable.Drawable;

/**
 * An app installed on the device.
 */
public class AppInfo {

    private String packageName;
    private String appName;
    private Drawable icon;

    public AppInfo(String packageName, String appName, Drawable icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }
}
