/*
 * Builds a banner block from a fastjson object holding a posts array. From that array it produces
 * two index-aligned lists: NewsItemEntity items and BannerInfo wrappers for the banner view. A
 * nested component JSON string decides the isComponent flag.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerEntity implements Serializable {
    public boolean show;
    public List<NewsItemEntity> posts;
    public List<BannerInfo> banners;

    public String component;

    public boolean isComponent;

    /**
     * Returns null when posts is missing, and also when jsonObject is null, because that exception
     * is caught before entity exists. An exception after creation returns the partly filled
     * entity.
     */
    public static BannerEntity createBannerEntityFromJson(JSONObject jsonObject, boolean isMyNews) {
        BannerEntity entity = null;
        try {
            JSONArray postsJson = jsonObject.getJSONArray("posts");
            if(postsJson == null){
                return null;
            }
            entity = new BannerEntity();
            entity.show = jsonObject.getBooleanValue("show");
            List<NewsItemEntity> posts = new ArrayList<>();
            List<BannerInfo> banners = new ArrayList<>();
            for(int i=0 ; i<postsJson.size() ;i++) {
                // Each post is parsed twice, once with isMyNews and once through the one-argument
                // overload. So posts.get(i) and banners.get(i).newsItem describe the same post but
                // are separate objects.
                posts.add(NewsItemEntity.createNewsItemEntityFromJson(postsJson.getJSONObject(i), isMyNews));
                banners.add(new BannerInfo(NewsItemEntity.createNewsItemEntityFromJson(postsJson.getJSONObject(i))));
            }
            entity.posts = posts;
            entity.banners = banners;
            String component = jsonObject.getString("component");
            // component holds JSON text rather than an object. isComponent becomes true only when
            // its id is exactly "topNews_doRP3V", and stays false when component is empty.
            if (!TextUtils.isEmpty(component)) {
                JSONObject componentObj = JSON.parseObject(component);
                entity.isComponent = "topNews_doRP3V".equals(componentObj.getString("id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

}
