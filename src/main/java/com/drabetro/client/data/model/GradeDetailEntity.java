/*
 * Builds a grade detail from a JSON object: scalar growth and index values, an ordered list of
 * degree entries, and an optional task block. The nested entries are delegated to the DegreeInfo
 * and TaskInfo factories.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * 等级详情
 * */
public class GradeDetailEntity implements Serializable {

    public int growth;
    public int currentIndex;
    public int nextGrowth;
    public String background;
    public boolean popupUpgrade;

    public boolean isTop;
    public List<DegreeInfo> degrees;

    public TaskInfo taskInfo;

    /**
     * Returns null only for a null argument. Otherwise any exception stops parsing at the failing
     * field, and the object filled so far is returned with its remaining fields at their defaults.
     */
    public static GradeDetailEntity createGradeDetailEntityFromJson(JSONObject jsonObject) {
        GradeDetailEntity gradeDetail = null;
        if (null == jsonObject)
            return null;
        try {

            gradeDetail = new GradeDetailEntity();

            // getIntValue gives 0 for a missing key, so a zero growth cannot be told apart from an
            // absent one.
            gradeDetail.growth = jsonObject.getIntValue("growth");
            gradeDetail.currentIndex = jsonObject.getIntValue("current_index");
            gradeDetail.nextGrowth = jsonObject.getIntValue("next_growth");
            gradeDetail.background = jsonObject.getString("background");
            gradeDetail.popupUpgrade = jsonObject.getBoolean("popup_upgrade");
            gradeDetail.isTop = jsonObject.getBoolean("is_top");

            // degrees stays null when the key is absent, and is an empty list when the array is
            // empty. Entries keep the array's order, so currentIndex can be read against this
            // list.
            JSONArray degreeArray = jsonObject.getJSONArray("degrees");
            if (null != degreeArray) {
                List<DegreeInfo> degreeInfos = new ArrayList<>();
                for (int i = 0; i < degreeArray.size(); i++) {
                    degreeInfos.add(DegreeInfo.createDegreeInfoFromJson(degreeArray.getJSONObject(i)));
                }

                gradeDetail.degrees = degreeInfos;
            }

            // taskInfo stays null unless "task_info" is present.
            JSONObject taskInfoObj = jsonObject.getJSONObject("task_info");
            if (null != taskInfoObj)
                gradeDetail.taskInfo = TaskInfo.createTaskInfoFromJson(taskInfoObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gradeDetail;
    }
}
