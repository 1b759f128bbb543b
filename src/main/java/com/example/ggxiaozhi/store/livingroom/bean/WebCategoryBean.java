/*
 * Gson fills these private fields by reflection from JSON keys with the same names, so renaming a
 * field breaks parsing. A key missing from an answer leaves its list null or its number 0.
 */
package com.example.ggxiaozhi.store.livingroom.bean;

import java.util.List;

/**
 * The store server's category answers: the category list ({@code categorys}), or one page of a
 * category's apps ({@code page}, {@code min_id}, {@code applist}).
 */
public class WebCategoryBean {

    private List<WebDhCategory> categorys;
    private List<WebDhBean.WebDh> applist;
    private int page;
    private int min_id;

    public List<WebDhCategory> getCategorys() {
        return categorys;
    }

    public List<WebDhBean.WebDh> getApplist() {
        return applist;
    }

    public int getPage() {
        return page;
    }

    public int getMin_id() {
        return min_id;
    }

    /**
     * Parsed the same way, from the keys id and name. A missing id reads as 0.
     */
    public static class WebDhCategory {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
