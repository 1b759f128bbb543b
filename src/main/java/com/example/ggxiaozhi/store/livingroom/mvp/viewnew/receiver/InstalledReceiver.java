/*
 * Reacts to package added and removed broadcasts by setting three shared static state strings to
 * the install or uninstall value, and notifies a single registered listener. On install it also
 * deletes the downloaded apk named after the package from the external file directory.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ggxiaozhi.store.livingroom.Config;

import java.io.File;

/**
 * 安装卸载广播
 */

public class InstalledReceiver extends BroadcastReceiver {
    private OnPackageListener mlistener;

    /**
     * Static, so the value is shared across all receiver instances; it starts at FINISH_APP's
     * value and onReceive assigns INSTALL_APP or UNINSTALL_APP.
     */
    public static String appState = "finish_app";
    public static String discoverState = "finish_app";
    public static String mineState = "finish_app";

    public final static String INSTALL_APP = "install_app";
    public final static String UNINSTALL_APP = "uninstall_app";
    public final static String FINISH_APP ="finish_app";

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            String packageName = intent.getDataString();
            System.out.println("安装了:" +packageName+ "包名的程序");
            appState = INSTALL_APP;
            discoverState =INSTALL_APP ;
            mineState = INSTALL_APP;
            // The apk file is deleted only after an install, not after a removal.
            removeFile(packageName);
            if (mlistener != null) {
                mlistener.onChangeInstall();
            }
        }

        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            String packageName = intent.getDataString();
            System.out.println("卸载了:" +packageName+ "包名的程序");
            appState = UNINSTALL_APP;
            discoverState =UNINSTALL_APP ;
            mineState = UNINSTALL_APP;
            if (mlistener != null) {
                mlistener.onChangeInstall();
            }
        }
    }

    /**
     * 删除apk包
     */
    public static void removeFile(String packageName) {
        // The intent data string has the form package:name, and the name follows the 8-character
        // prefix, so package:com.demo.app maps to the file com.demo.app.apk.
        int index = packageName.indexOf("package:");
        packageName = packageName.substring(index + 8) + ".apk";
        File file = new File(Config.EXTERNAL_FILE_PATH, packageName);
        file.delete();
    }

    public interface OnPackageListener {
        void onChangeInstall();
    }

    public void setOnPackageListener(OnPackageListener listener) {
        this.mlistener = listener;
    }
}
