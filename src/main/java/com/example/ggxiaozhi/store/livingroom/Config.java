package com.example.ggxiaozhi.store.livingroom;

/**
 * App-wide settings.
 */
public class Config {

    /**
     * The store server's base URL. Defaults to this machine; a run or a test may point it
     * elsewhere.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Folder where downloads are saved as {@code <packagename>.apk}: the app's external Download
     * folder, set when the application starts.
     */
    public static String EXTERNAL_FILE_PATH;
}
