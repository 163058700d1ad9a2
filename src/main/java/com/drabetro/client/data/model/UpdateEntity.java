/*
 * Maps a fastjson JSONObject into a plain holder of platform, version strings, url, md5,
 * description and two boolean flags.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

public class UpdateEntity {

    public String platform;
    public String version;
    public String versionName;
    public String url;
    public String md5;
    public boolean update;
    public boolean forceUpdate;
    public String description;

    /**
     * Absent string keys give null and absent flags give false. There is no null check, so a null
     * argument throws inside the try. That exception is printed, and an entity with every field at
     * its default is returned, so this method never returns null.
     */
    public static UpdateEntity createUpdateEntityFromJson(JSONObject jsonObject) {
        UpdateEntity updateEntity = new UpdateEntity();
        try {
            updateEntity.platform = jsonObject.getString("platform");
            updateEntity.version = jsonObject.getString("version");
            updateEntity.versionName = jsonObject.getString("version_name");
            updateEntity.description = jsonObject.getString("description");
            updateEntity.url = jsonObject.getString("url");
            updateEntity.md5 = jsonObject.getString("md5");
            updateEntity.update = jsonObject.getBooleanValue("update");
            updateEntity.forceUpdate = jsonObject.getBooleanValue("force_update");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return updateEntity;
    }
}
