/*
 * Turns a fastjson object of three boolean flags into an AppExist, returning null for null input;
 * any missing key reads as false.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

public class AppExist {
    public boolean circle;
    public boolean rmh;
    public boolean reporter;

    public static AppExist createAppExistFromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }

        AppExist appExist = new AppExist();
        try {
            appExist.circle = jsonObject.getBooleanValue("circle");
            // rmh is read from the "maavd-rmh" key, not from "rmh".
            appExist.rmh = jsonObject.getBooleanValue("maavd-rmh");
            appExist.reporter = jsonObject.getBooleanValue("reporter");
        }catch (Exception e){
            e.printStackTrace();
        }
        return appExist;
    }
}
