/*
 * Groups a page's ads into five lists by placement, each read from its own JSON array. The entity
 * factory hands each array to createPosters, which converts the entries one by one through
 * Poster's factory.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads of a page (/peony/v1/ad/system), by place: in the list, in the slides, the menu
 * pop-up, in a detail page, and before a video.
 */
public class PosterEntity {

    public List<Poster> list;
    public List<Poster> slide;
    public List<Poster> menu;
    public List<Poster> detail;
    public List<Poster> video;

    /**
     * Null in, null out. A missing array leaves its list null.
     */
    public static PosterEntity createPosterEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        PosterEntity entity = new PosterEntity();
        entity.list = createPosters(jsonObject.getJSONArray("list"));
        entity.slide = createPosters(jsonObject.getJSONArray("slide"));
        entity.menu = createPosters(jsonObject.getJSONArray("menu"));
        entity.detail = createPosters(jsonObject.getJSONArray("detail"));
        entity.video = createPosters(jsonObject.getJSONArray("video"));
        return entity;
    }

    /**
     * Keeps array order. An empty array gives an empty list, while an absent one gives null. There
     * is no try here, so any exception from an entry reaches the caller.
     */
    public static List<Poster> createPosters(JSONArray jsonArray) {
        if (jsonArray == null) return null;
        List<Poster> posters = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            posters.add(Poster.createPosterFromJson(jsonArray.getJSONObject(i)));
        }
        return posters;
    }
}
