/*
 * Carries a launch-screen ad parsed from a fastjson object, with its links, media and display
 * settings plus a list of image PayLoad entries. A null input returns null. Otherwise each key is
 * read in turn, and the entity is returned even if a JSONException stops parsing; other exception
 * types propagate to the caller.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StartAdEntity implements Serializable {

    /**
     * 广告位id
     * <p>
     * type 开屏 类型 ( 0:图片 1:视频)
     * ratio 开屏比例 ( 1: 3: 4: 16:9  视频比例 )
     * app_name  安卓包名
     * advertiser 广告主
     * video_url  视频url地址
     * show_url 监播
     */

    public String adId;
    public int model;
    public int type;
    public String postId;
    public String linkUrl;
    public String requestUrl;
    public String appName;
    public String appDownUrl;
    public String contentType;
    public String advertiser;
    public String videoUrl;
    public String showUrl;
    public String thumbBottom;
    public boolean isMp;
    public String ratio;
    public int timeSize;
    public List<PayLoad> imageUrl;


    public static StartAdEntity createStartAdEntityFromJson(JSONObject json) {
        StartAdEntity entity = null;

        if (json == null) {
            return null;
        }

        try {
            entity = new StartAdEntity();
            entity.linkUrl = json.getString("link_url");
            // link_url wins when it holds text; if it is null or empty, url is used instead, so an
            // empty link_url with url set to u yields u.
            if (TextUtils.isEmpty(entity.linkUrl)) {
                entity.linkUrl = json.getString("url");
            }
            entity.adId = json.getString("ad_id");
            entity.appDownUrl = json.getString("app_downurl");
            entity.requestUrl = json.getString("request_url");
            entity.postId = json.getString("post_id");

            entity.contentType = json.getString("content_type");

            entity.ratio = json.getString("ratio");
            entity.appName = json.getString("app_name");
            entity.advertiser = json.getString("advertiser");
            entity.videoUrl = json.getString("video_url");
            entity.showUrl = json.getString("show_url");
            entity.thumbBottom = json.getString("thumb_bottom");
            // timesize, type and model read as 0 and mp as false when their keys are missing.
            entity.timeSize = json.getIntValue("timesize");
            entity.type = json.getIntValue("type");
            entity.model = json.getIntValue("model");
            entity.isMp = json.getBooleanValue("mp");

            JSONArray jsonArray = json.getJSONArray("image_url");
            // imageUrl stays null without the key; an empty array gives an empty list, and
            // elements keep their order.
            if (jsonArray != null) {
                entity.imageUrl = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++)
                    entity.imageUrl.add(PayLoad.createPayLoadFromJson(jsonArray.getJSONObject(i)));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return entity;
    }

}
