/*
 * Holds one ad record parsed from a fastjson object by createPosterFromJson. The parser copies
 * scalar fields by key, builds the nested video, bottom image and thumbs PayLoad objects, and
 * derives thumb from the first entry of thumbs. Parsing is lenient: a null input yields null, and
 * missing keys leave strings null and ints 0. If an exception occurs midway, it is printed and the
 * partly filled Poster is still returned. Equality and hashing use the same six fields, so two
 * posters match when id, model, style, position, url and front title agree, whatever their other
 * fields hold.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Poster implements Serializable {

    //广告id
    public String posterId;
    //广告位id
    public String creativeId;
    //启动广告的展示模式
    public int model;

    //类型
    public int style;
    public int showAd;
    //是否能跳过
    public int canSkip;
    //是否静音
    public int isMute;
    //位置
    public int position;
    public String url;
    public String frontTitle;
    //广告主
    public String advertiser;
    //广告请求
    public String requestUrl;
    //时长
    public int time;
    public int duration;
    /**
     * 是否有开场广告
     */
    public int isOpening;
    /**
     * 是否有完播广告
     */
    public int isEnding;
    /**
     * 页面扩充图
     */
    public String thumb;


    //封面视频
    public PayLoad video;
    public List<PayLoad> thumbs;
    /**
     * 2，3模式视频封面底部的图。
     */
    public PayLoad thumbBottom;
    /**
     * 标记是否是详情页广告
     */
    public boolean isDetailAd = false;

    /**
     * Returns null only for null input; otherwise it returns a Poster, possibly partly filled if a
     * later read or nested parse throws.
     */
    public static Poster createPosterFromJson(JSONObject json) {
        Poster poster = null;

        if (json == null) {
            return poster;
        }

        try {
            poster = new Poster();

            poster.posterId = json.getString("poster_id");
            poster.creativeId = json.getString("creative_id");
            // getIntValue returns 0 for a missing or null key, so absent flags, positions and
            // durations read as 0 rather than failing.
            poster.model = json.getIntValue("model");
            poster.style = json.getIntValue("style");
            poster.showAd = json.getIntValue("show_ad");
            poster.canSkip = json.getIntValue("can_skip");
            poster.isMute = json.getIntValue("is_mute");
            poster.position = json.getIntValue("position");
            poster.url = json.getString("url");
            poster.frontTitle = json.getString("front_title");
            poster.advertiser = json.getString("advertiser");
            poster.requestUrl = json.getString("request_url");
            poster.time = json.getIntValue("time");
            poster.duration = json.getIntValue("duration");
            poster.isOpening = json.getIntValue("is_openning");
            poster.isEnding = json.getIntValue("is_ending");

            // Each nested object is parsed only when present, leaving video or thumbBottom null
            // otherwise.
            if (json.getJSONObject("video") != null)
                poster.video = PayLoad.createPayLoadFromJson(json.getJSONObject("video"));
            if (json.getJSONObject("thumb_bottom") != null)
                poster.thumbBottom = PayLoad.createPayLoadFromJson(json.getJSONObject("thumb_bottom"));

            JSONArray jsonArray = json.getJSONArray("thumbs");

            // thumbs stays null when the key is absent but becomes an empty list for an empty
            // array; elements keep the array's order.
            if (jsonArray != null) {
                poster.thumbs = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    poster.thumbs.add(PayLoad.createPayLoadFromJson(jsonArray.getJSONObject(i)));
                }
            }
            List<PayLoad> thumbs = poster.thumbs;
            // thumb is derived, not read from its own key: for thumbs [{url:a},{url:b}] it becomes
            // a, and with no thumbs it stays null.
            if (thumbs != null && thumbs.size() > 0) {
                poster.thumb = poster.thumbs.get(0).url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return poster;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Poster poster = (Poster) obj;
        // The fields compared here must match those hashed in hashCode, so changing one needs the
        // same change to the other.
        return model == poster.model &&
                style == poster.style &&
                position == poster.position &&
                Objects.equals(posterId, poster.posterId) &&
                Objects.equals(url, poster.url) && Objects.equals(frontTitle, poster.frontTitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(posterId, model, style, url, frontTitle, position);
    }
}
