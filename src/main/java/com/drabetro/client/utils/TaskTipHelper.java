/*
 * Parses fastjson responses and shows each task tip they contain as a toast. TaskListResult
 * expects data to be an array of tips, and TaskResult expects a single tip object. Any exception
 * during parsing or display is caught and printed, so a malformed response shows nothing.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.TaskTip;

public class TaskTipHelper {
    public static void TaskListResult(Context context, String result) {
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            // getIntValue gives 0 when "code" is absent, so a response without a code is treated
            // as success.
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                String data = jsonObject.getString("data");
                // data is parsed once to check that it is an array and again to read it; an object
                // or scalar here shows nothing. For example, {"code":0,"data":[{...},{...}]} shows
                // up to two toasts, one for each element with a non-empty task_tip.
                if (JSON.parse(data) instanceof JSONArray) {
                    JSONArray tasks = JSON.parseArray(data);
                    if (!data.isEmpty()) {
                        for (int i = 0; i < tasks.size(); i++) {
                            JSONObject task_tip_json = tasks.getJSONObject(i);
                            TaskTip task_tip = TaskTip.createTaskTipFromJson(task_tip_json);
                            if (task_tip != null && !TextUtils.isEmpty(task_tip.task_tip)) {
                                CustomToastUtils.show(context, task_tip.task_tip);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void TaskResult(Context context, String result) {
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject task_tip_json = jsonObject.getJSONObject("data");
                // getJSONObject gives null when "data" is missing, and that null is passed on; a
                // toast appears only when a tip with non-empty text comes back.
                TaskTip task_tip = TaskTip.createTaskTipFromJson(task_tip_json);
                if (task_tip != null && !TextUtils.isEmpty(task_tip.task_tip)) {
                    CustomToastUtils.show(context, task_tip.task_tip);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
