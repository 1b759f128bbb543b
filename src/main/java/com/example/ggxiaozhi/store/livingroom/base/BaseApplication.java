/*
 * At start-up, stores the application context for static access and sets Config.EXTERNAL_FILE_PATH
 * to the app's external Download directory, so both are ready before any screen runs.
 */
package com.example.ggxiaozhi.store.livingroom.base;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.example.ggxiaozhi.store.livingroom.Config;

/**
 * Keeps the application context for UIUtils.
 */
public class BaseApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        Config.EXTERNAL_FILE_PATH = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    public static Context getContext() {
        return mContext;
    }
}
