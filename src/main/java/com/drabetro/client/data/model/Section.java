/*
 * Parses a section record's five string fields from a fastjson object; null input gives null, and
 * absent keys give null fields.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class Section implements Serializable {

    //id
    public String id;
    //栏目名字
    public String name;
    //栏目别名
    public String slug;
    public String type;
    //链接
    public String link;

    public static Section createSectionEntityFromJson(JSONObject json) {
        Section section = null;

        if (json == null) {
            return section;
        }

        // There is no try block here, so any exception from a read reaches the caller instead of
        // yielding a partial Section.
        section = new Section();

        section.id = json.getString("id");
        section.name = json.getString("name");
        section.slug = json.getString("slug");
        section.type = json.getString("type");
        section.link = json.getString("link");

        return section;
    }
}
