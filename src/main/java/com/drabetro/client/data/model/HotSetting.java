/*
 * The field names match the JSON keys exactly. A missing key gives false, 0 or null, and an
 * exception keeps the values read before it.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Hot-item setting of the login settings: the read count from which an item is hot, and the
 * hot mark shown then.
 */
public class HotSetting implements Serializable {

    public boolean show_read_count;
    public boolean show_hot;
    public int hot_limit;
    public String hot_log;

    /**
     * Null in, null out.
     */
    public static HotSetting createHotSettingFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        HotSetting hotSetting = new HotSetting();
        try {
            hotSetting.show_read_count = jsonObject.getBooleanValue("show_read_count");
            hotSetting.show_hot = jsonObject.getBooleanValue("show_hot");
            // getIntValue gives 0 when "hot_limit" is absent.
            hotSetting.hot_limit = jsonObject.getIntValue("hot_limit");
            hotSetting.hot_log = jsonObject.getString("hot_log");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hotSetting;
    }
}
