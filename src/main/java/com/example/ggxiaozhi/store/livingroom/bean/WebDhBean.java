/*
 * Gson maps the store's JSON onto these private fields by matching names, so every field name,
 * including the snake_case ones, must stay equal to its JSON key. The same app type is used for
 * the discover answer and for the applist of a category page. A missing key leaves a string null
 * and a number 0.
 */
package com.example.ggxiaozhi.store.livingroom.bean;

import java.util.List;

/**
 * The store server's discover answer: {@code {"data":[app…]}}.
 */
public class WebDhBean {

    /**
     * Null when the answer has no data key.
     */
    private List<WebDh> data;

    public List<WebDh> getData() {
        return data;
    }

    /**
     * One app of the store.
     */
    public static class WebDh {
        private String name;
        private String packagename;
        /** icon URL */
        private String tup;
        /** 0–100 */
        private int score;
        private String size;
        private int download_num;
        /** description */
        private String gongneng;
        /** the APK's download URL */
        private String url;

        public String getName() {
            return name;
        }

        public String getPackagename() {
            return packagename;
        }

        public String getTup() {
            return tup;
        }

        public int getScore() {
            return score;
        }

        public String getSize() {
            return size;
        }

        public int getDownload_num() {
            return download_num;
        }

        public String getGongneng() {
            return gongneng;
        }

        public String getUrl() {
            return url;
        }
    }
}
