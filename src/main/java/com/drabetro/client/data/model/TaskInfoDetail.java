/*
 * Parses one task: its texts, its reward amounts, the number of rewards and completions, and the
 * progress pair of target and current value. Nothing is derived here; finished is read as sent,
 * not computed from currentValue and targetValue.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One task of the task centre: its rewards, its progress and the action that opens it.
 */
public class TaskInfoDetail implements Serializable {

    public String name;
    public String pic;
    public String action;
    //day week month
    public String period;
    public int rewardIntegral;
    public int rewardGrowth;
    public int rewardMpIntegral;
    public int rewardTimes;
    public int completeTimes;
    //1 次数 其他 时长
    public int targetType;
    /**
     * The goal, in the unit that targetType chooses. For example, targetValue 3 with currentValue
     * 1 means one of three reached.
     */
    public int targetValue;
    public int currentValue;
    public boolean finished;

    /**
     * Absent numbers read as 0 and absent flags as false. A null object throws inside the try and
     * gives a task with every field at its default.
     */
    public static TaskInfoDetail createTaskInfoDetailFromJson(JSONObject jsonObject) {
        TaskInfoDetail detail = new TaskInfoDetail();
        try {
            detail.name = jsonObject.getString("name");
            detail.pic = jsonObject.getString("pic");
            detail.action = jsonObject.getString("action");
            detail.period = jsonObject.getString("period");
            detail.rewardIntegral = jsonObject.getIntValue("reward_integral");
            detail.rewardGrowth = jsonObject.getIntValue("reward_growth");
            detail.rewardMpIntegral = jsonObject.getIntValue("reward_mp_integral");
            detail.rewardTimes = jsonObject.getIntValue("reward_times");
            detail.completeTimes = jsonObject.getIntValue("complete_times");
            detail.targetType = jsonObject.getIntValue("target_type");
            detail.targetValue = jsonObject.getIntValue("target_value");
            detail.currentValue = jsonObject.getIntValue("current_value");
            detail.finished = jsonObject.getBooleanValue("finished");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
