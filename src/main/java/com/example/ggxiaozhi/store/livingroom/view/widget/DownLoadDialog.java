/*
 * Shows an app's name and a progress bar, then streams its APK over HTTP on a background thread
 * once the dialog is shown. On success it passes the file through a FileProvider URI to the system
 * installer and dismisses itself. Views are touched only on the UI thread, through runOnUiThread.
 * On failure the partial file is removed, and the dialog stays open with a failure message.
 */
package com.example.ggxiaozhi.store.livingroom.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.ggxiaozhi.store.livingroom.Config;
import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.bean.WebDhBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an app's APK to Config.EXTERNAL_FILE_PATH/<packagename>.apk, showing its progress,
 * then hands it to the system installer and closes.
 */
public class DownLoadDialog extends Dialog {

    private Activity mActivity;
    private WebDhBean.WebDh mApp;
    private ProgressBar mProgressBar;
    private TextView mStatus;

    public DownLoadDialog(Activity activity, WebDhBean.WebDh app) {
        super(activity);
        mActivity = activity;
        mApp = app;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download);
        ((TextView) findViewById(R.id.download_name)).setText(app.getName());
        mProgressBar = findViewById(R.id.download_progress);
        mStatus = findViewById(R.id.download_status);
    }

    @Override
    public void show() {
        super.show();
        // The download starts only after the dialog is on screen, and running it on a new thread
        // keeps network I/O off the main thread.
        new Thread(this::download).start();
    }

    private void download() {
        // The target name depends only on the package name, so a later download of the same
        // package overwrites the file.
        File file = new File(Config.EXTERNAL_FILE_PATH, mApp.getPackagename() + ".apk");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(mApp.getUrl()).openConnection();
            try {
                // Any status but 200, such as 404, becomes an IOException and takes the same
                // failure path as a network error.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // getContentLength gives -1 when the size is unknown, and the progress step below
                // maps that to 0.
                long length = connection.getContentLength();
                // Creates the target directory when it is missing, since FileOutputStream cannot
                // create it.
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // done is a long, so done * 100 cannot overflow; 11,700,000 of 23,400,000
                        // bytes gives 50. The value is declared anew on each pass, so the lambda
                        // can capture it.
                        int progress = length > 0 ? (int) (done * 100 / length) : 0;
                        mActivity.runOnUiThread(() -> mProgressBar.setProgress(progress));
                    }
                }
            } finally {
                connection.disconnect();
            }
            // Runs after both streams are closed, so the installer sees the complete file.
            mActivity.runOnUiThread(() -> install(file));
        } catch (IOException e) {
            // Removes whatever was partly written, so no truncated APK is left behind.
            file.delete();
            mActivity.runOnUiThread(() -> mStatus.setText(R.string.download_failed));
        }
    }

    private void install(File file) {
        // The authority is the app's package name plus ".fileprovider", so it has to match the
        // provider the app registers under that name.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
        // Dismissal follows the start, so the dialog closes only on success.
        dismiss();
    }
}
