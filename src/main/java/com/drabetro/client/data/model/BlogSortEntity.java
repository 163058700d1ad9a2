/*
 * The factory uses the two-argument constructor, so isSelected always starts false and is set only
 * by the caller. Unlike most factories here, it has no null check or catch, so a null object
 * throws to the caller.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * A category of media accounts (/guzzle|/datura /v1/mp/catalog); isSelected marks the chosen one.
 */
public class BlogSortEntity implements Serializable {

    public String id;
    public String alias;
    public boolean isSelected;

    public BlogSortEntity(String id, String alias) {
        this.id = id;
        this.alias = alias;
    }

    /**
     * For building an entry already marked as chosen.
     */
    public BlogSortEntity(String id, String alias, boolean isSelected) {
        this.id = id;
        this.alias = alias;
        this.isSelected = isSelected;
    }

    public static BlogSortEntity createBlogSortFromJson(JSONObject jsonObject) {
        return new BlogSortEntity(jsonObject.getString("id"), jsonObject.getString("alias"));
    }
}
