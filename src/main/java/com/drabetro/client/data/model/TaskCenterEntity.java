/*
 * Assembles the task centre from one JSON object. Scalar fields are read directly, the sign-in
 * block goes to SignEntity's factory, and the task lists go to TaskInfo's factory. The three show
 * flags default to false, so each is true only when the server sends true.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

/**
 * The task centre (/peony/v1/taskcenter): points, sign-in state, the new-user and daily tasks,
 * and which of the three parts are shown.
 */
public class TaskCenterEntity {

    public String background;
    public int integral;
    public boolean showSignIn;
    public boolean showNewUser;
    public boolean showDaily;
    public SignEntity signInInfo;
    public TaskInfo taskInfo;

    /**
     * Null in, null out. signInInfo and taskInfo stay null when their keys are absent.
     */
    public static TaskCenterEntity createTaskCenterEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        TaskCenterEntity entity = new TaskCenterEntity();
        try {
            entity.background = jsonObject.getString("background");
            entity.integral = jsonObject.getIntValue("integral");
            entity.showSignIn = jsonObject.getBooleanValue("show_sign_in");
            entity.showNewUser = jsonObject.getBooleanValue("show_new_user");
            entity.showDaily = jsonObject.getBooleanValue("show_daily");
            // The nested reads come last. A failure inside them is caught by that factory or here,
            // and the scalar fields above are already set by then.
            entity.signInInfo = SignEntity.createSignEntityFromJson(jsonObject.getJSONObject("sign_in_info"));
            entity.taskInfo = TaskInfo.createTaskInfoFromJson(jsonObject.getJSONObject("task_info"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
