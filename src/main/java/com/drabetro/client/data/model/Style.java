/*
 * Parses display style settings from a fastjson object, including a list of Thumb entries built
 * from its data array. createStyleFromJson never returns null and gives an empty Style for null
 * input, so callers can read the Style's fields without checking the Style itself for null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Style implements Serializable {

    public String model;
    public double scale;
    public String desc;
    public boolean banner;
    public String topImageUrl;
    public String bannerThemeColor;
    public String bannerUrl;
    public List<Thumb> data;
    public String alias;


    public static Style createStyleFromJson(JSONObject json) {
        Style style = new Style();

        if (json == null) {
            return style;
        }

        try {

            style.desc = json.getString("desc");
            style.topImageUrl = json.getString("top_image_url");
            JSONArray jsonArray = json.getJSONArray("data");
            // The list is assigned only after the scalar fields are read. As a result, data is an
            // empty list when the array is missing or empty, and stays null only if a read before
            // the assignment throws.
            List<Thumb> list = new ArrayList<>();

            style.model = json.getString("model");
            style.bannerUrl = json.getString("banner_url");
            style.banner = json.getBooleanValue("banner");
            style.bannerThemeColor = json.getString("banner_theme_color");

            for (int i = 0; jsonArray != null && i < jsonArray.size(); i++) {
                list.add(Thumb.createThumbFromJson(jsonArray.getJSONObject(i)));

            }
            style.data = list;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return style;
    }

    public static class Thumb implements Serializable {

        public String thumb;
        public String url;
        public String type;
        public String videoUrl;


        /**
         * A null element makes the first getString throw; the catch then returns a Thumb whose
         * fields are all null rather than returning null itself.
         */
        public static Thumb createThumbFromJson(JSONObject object) {
            Thumb thumb = null;
            try {
                thumb = new Thumb();
                thumb.thumb = object.getString("thumb");
                thumb.url = object.getString("url");
                thumb.type = object.getString("type");
                thumb.videoUrl = object.getString("video_url");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return thumb;
        }


    }


}
