/*
 * Holds a count plus a list of log entries parsed from JSON, delegating each entry to the
 * IntegralLogEntity factory.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralDetail implements Serializable {

    public int count;
    public List<IntegralLogEntity> logs;

    /**
     * Returns null only for a null argument. An exception during parsing is printed, and the
     * partly filled object is still returned.
     */
    public static IntegralDetail createIntegralDetailFromJson(JSONObject jsonObject){
        IntegralDetail integralDetail = null;
        if (null == jsonObject)
            return null;

        try {
            integralDetail = new IntegralDetail();
            integralDetail.count = jsonObject.getIntValue("count");
            // logs stays null when "logs" is absent. When it is present, entries are added in
            // array order, and count is read separately rather than taken from the list size.
            JSONArray arr = jsonObject.getJSONArray("logs");
            if (null != arr){
                List<IntegralLogEntity> logs = new ArrayList<>();
                for (int i = 0; i < arr.size(); i++) {
                    logs.add(IntegralLogEntity.createIntegralLogEntityFromJson(arr.getJSONObject(i)));
                }

                integralDetail.logs = logs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return integralDetail;
    }
}
