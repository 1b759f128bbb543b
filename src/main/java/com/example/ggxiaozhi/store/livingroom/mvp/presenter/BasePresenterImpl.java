/*
 * Base for presenters. attachView stores the view. request runs a GET on its own thread, parses
 * the JSON body with Gson into the requested type, and posts either the object or an error text
 * back to the activity's main thread. Callers pass method references on mView, which Java
 * evaluates when request is called, so attachView must run first or the call throws a
 * NullPointerException.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.presenter;

import android.app.Activity;
import android.net.Uri;

import com.example.ggxiaozhi.store.livingroom.Config;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Holds the view and asks the store server for it.
 */
public class BasePresenterImpl<V> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    /**
     * Single-method callback used both for the parsed answer and for the error text.
     */
    public interface Answer<T> {
        void accept(T value);
    }

    /**
     * GETs the store server's base URL with the params off the main thread, then hands the parsed
     * answer, or the error's message, to the view on the main thread.
     */
    protected <T> void request(Activity activity, Map<String, String> params, Class<T> type,
                               Answer<T> success, Answer<String> error) {
        Uri.Builder uri = Uri.parse(Config.BASE_URL).buildUpon();
        // Each map entry is appended as an encoded query parameter, e.g. the entry type=discover
        // adds ?type=discover to the base URL.
        for (Map.Entry<String, String> param : params.entrySet()) {
            uri.appendQueryParameter(param.getKey(), param.getValue());
        }
        String url = uri.build().toString();
        new Thread(() -> {
            try {
                T bean = new Gson().fromJson(get(url), type);
                activity.runOnUiThread(() -> success.accept(bean));
            } catch (Exception e) {
                activity.runOnUiThread(() -> error.accept(e.toString()));
            }
        }).start();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 counts as a failure, and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on both the success path and the failure path.
            connection.disconnect();
        }
    }
}
