/*
 * Splits a task list response into new-user tasks and daily tasks, each element parsed by
 * TaskInfoDetail.createTaskInfoDetailFromJson in array order. A null input returns null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TaskInfo {

    public List<TaskInfoDetail> newUserTasks;
    public List<TaskInfoDetail> dailyTasks;


    public static TaskInfo createTaskInfoFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        TaskInfo taskInfo = new TaskInfo();
        try {
            JSONArray jsonArray = json.getJSONArray("newuser_tasks");

            JSONArray jsonArray1 = json.getJSONArray("daily_tasks");

            // Each list is assigned only when its key is present, so a missing key leaves that
            // list null while an empty array gives an empty list. Both arrays are read before
            // either loop runs, so a failure while reading them leaves both lists null.
            if (jsonArray != null) {
                List<TaskInfoDetail> list = new ArrayList<>();

                for (int j = 0; j < jsonArray.size(); j++) {
                    list.add(TaskInfoDetail.createTaskInfoDetailFromJson(jsonArray.getJSONObject(j)));
                }

                taskInfo.newUserTasks = list;
            }

            if (jsonArray1 != null) {
                List<TaskInfoDetail> list1 = new ArrayList<>();

                for (int i = 0; i < jsonArray1.size(); i++) {
                    list1.add(TaskInfoDetail.createTaskInfoDetailFromJson(jsonArray1.getJSONObject(i)));
                }

                taskInfo.dailyTasks = list1;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return taskInfo;

    }
}
