/*
 * Reads the login-setting JSON into a Serializable record: four channel switches, the recommend
 * text, and a nested hot setting built by HotSetting's own factory. An absent switch reads as
 * false, so each switch is true only when the server sends true.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Login settings (/peony/v1/system/loginsetting): which login and share channels are on, the
 * recommend text and the hot-item setting. Cached to a file, so it is Serializable.
 */
public class SettingEntity implements Serializable {

    //一键登录
    public boolean isLogin;
    public boolean isQQ;
    public boolean isWechat;
    public boolean isWeibo;
    public String recommendText;
    public HotSetting hot_setting;

    /**
     * Null in, null out. A parse error keeps the fields read so far.
     */
    public static SettingEntity createSettingEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        SettingEntity entity = new SettingEntity();
        try {
            entity.isLogin = jsonObject.getBooleanValue("is_login");
            entity.isQQ = jsonObject.getBooleanValue("is_qq");
            entity.isWechat = jsonObject.getBooleanValue("is_wechat");
            entity.isWeibo = jsonObject.getBooleanValue("is_weibo");
            entity.recommendText = jsonObject.getString("recommend_text");
            // A missing hot_setting passes null on to HotSetting's factory. It is read last, so a
            // failure here still leaves the switches and the text filled.
            entity.hot_setting = HotSetting.createHotSettingFromJson(jsonObject.getJSONObject("hot_setting"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
