/*
 * Builds a serializable tip object from a fastjson JSONObject and copies four int values and a tip
 * string into public fields; a null input gives null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class TaskTip implements Serializable {

    public int integral;
    public int growth;
    public int mp_integral;
    public int state;
    public String task_tip;

    /**
     * Missing int keys read as 0 and a missing task_tip reads as null. If a value cannot be
     * converted, the error is printed and the partly filled object is still returned.
     */
    public static TaskTip createTaskTipFromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            TaskTip taskTip = new TaskTip();
            try {
                taskTip.integral = jsonObject.getIntValue("alias");
                taskTip.growth = jsonObject.getIntValue("growth");
                taskTip.mp_integral = jsonObject.getIntValue("mp_integral");
                taskTip.state = jsonObject.getIntValue("state");
                taskTip.task_tip = jsonObject.getString("task_tip");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return taskTip;
        }
        return null;
    }
}
