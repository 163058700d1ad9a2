/*
 * Reads one certificate record from a JSON object into flat public fields, each keyed by the same
 * snake_case name.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/*
 * 新闻传播证
 * */
public class HonorEntity implements Serializable {

    public int id;
    public String honor_name;
    public String cert_img;
    public String updated_at;
    public String reporter;
    public String qrcode;
    public String guide;
    public String school;
    public boolean is_reporter;


    /**
     * There is no null check and no catch here, so a null argument or any failing read throws to
     * the caller instead of returning a partial object.
     */
    public static HonorEntity createHonorFromJson(JSONObject jsonObject) {
        HonorEntity honorEntity = new HonorEntity();

        // id becomes 0 when "id" is missing.
        honorEntity.id = jsonObject.getIntValue("id");
        honorEntity.honor_name = jsonObject.getString("honor_name");
        honorEntity.cert_img = jsonObject.getString("cert_img");
        honorEntity.updated_at = jsonObject.getString("updated_at");
        honorEntity.is_reporter = jsonObject.getBoolean("is_reporter");

        honorEntity.school = jsonObject.getString("school");
        honorEntity.guide = jsonObject.getString("guide");
        honorEntity.reporter = jsonObject.getString("reporter");
        honorEntity.qrcode = jsonObject.getString("qrcode");

        return honorEntity;
    }
}
