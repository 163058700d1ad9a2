/*
 * Holds one activity record decoded from a fastjson object. The static factory copies each JSON
 * key into the public field of the same name. Missing string keys leave null and missing numeric
 * keys leave 0 through getIntValue. The exceptions are entry_status and order_status, which become
 * -1 when their key is absent. The class is Serializable, and submitAvatar is the only collection
 * field.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class ActivityEntity implements Serializable {
    public String id;
    public int admin_id;
    public int site_id;

    public int type;
    public String title;
    public String desc;
    public int is_finish;
    public int status;
    public int is_star;
    public int is_public;
    public int is_rand;
    public int visible;
    public int question_count;
    public int question_limit;
    public String created_at;
    public String updated_at;
    public int related_id;
    public String admin_name;
    public String url;
    public String pc_url;
    public int form_id;
    public String name;
    public String entry_start_time;
    public String entry_end_time;
    public String activity_start_time;
    public String activity_end_time;
    public int entry_limit;
    public String covers;

    public int is_reporter;
    public int is_pay;
    public String pay_name;
    public String amount;
    public String reporter_amount;

    public int entry_status;
    public int activity_status;
    public List<String> submitAvatar;
    public int submitCount;
    public String details;
    public int order_status;

    /**
     * Expects a non-null jsonObject: with null, the first getString throws, and nothing here
     * catches it. Keys such as "desc", "is_finish" and "submitCount" are read verbatim, so field
     * names match the JSON keys one to one.
     */
    public static ActivityEntity createActivityEntityFromJson(JSONObject jsonObject){
        ActivityEntity entity = new ActivityEntity();
        entity.id = jsonObject.getString("id");
        entity.admin_id = jsonObject.getIntValue("admin_id");
        entity.site_id = jsonObject.getIntValue("site_id");
        entity.type = jsonObject.getIntValue("type");
        entity.title = jsonObject.getString("title");
        entity.desc = jsonObject.getString("desc");
        entity.is_finish = jsonObject.getIntValue("is_finish");
        entity.status = jsonObject.getIntValue("status");
        entity.is_star = jsonObject.getIntValue("is_star");
        entity.is_public = jsonObject.getIntValue("is_public");
        entity.is_rand = jsonObject.getIntValue("is_rand");
        entity.visible = jsonObject.getIntValue("visible");
        entity.question_count = jsonObject.getIntValue("question_count");
        entity.question_limit = jsonObject.getIntValue("question_limit");
        entity.created_at = jsonObject.getString("created_at");
        entity.updated_at = jsonObject.getString("updated_at");
        entity.related_id = jsonObject.getIntValue("related_id");
        entity.admin_name = jsonObject.getString("admin_name");
        entity.url = jsonObject.getString("url");
        entity.pc_url = jsonObject.getString("pc_url");
        entity.form_id = jsonObject.getIntValue("form_id");
        entity.name = jsonObject.getString("name");
        entity.entry_start_time = jsonObject.getString("entry_start_time");
        entity.entry_end_time = jsonObject.getString("entry_end_time");
        entity.activity_start_time = jsonObject.getString("activity_start_time");
        entity.activity_end_time = jsonObject.getString("activity_end_time");
        entity.entry_limit = jsonObject.getIntValue("entry_limit");
        entity.covers = jsonObject.getString("covers");
        entity.is_reporter = jsonObject.getIntValue("is_reporter");


        entity.is_pay = jsonObject.getIntValue("is_pay");
        entity.pay_name = jsonObject.getString("pay_name");
        entity.amount = jsonObject.getString("amount");
        entity.reporter_amount = jsonObject.getString("reporter_amount");
        entity.details = jsonObject.getString("details");
        // Boxed -1 is the getOrDefault fallback, so an absent key can be told apart from a key
        // that is present.
        Integer de = -1;
        // Three outcomes. If the key is absent, the fallback -1 is an Integer, so entry_status
        // becomes -1. If the key holds an Integer such as 2, the field becomes 2. If the key holds
        // null, a string such as "2" or a non-Integer number, the checks fail and the field keeps
        // its default 0.
        if(jsonObject.getOrDefault("entry_status", de) != null &&  jsonObject.getOrDefault("entry_status", de) instanceof Integer){
            entity.entry_status = (int) jsonObject.getOrDefault("entry_status", de);
        }
        // Unlike entry_status, an absent activity_status reads as 0 rather than -1.
        entity.activity_status = jsonObject.getIntValue("activity_status");
        entity.submitCount = jsonObject.getIntValue("submitCount");
        // Follows the same rule as entry_status: an absent key gives -1, an Integer value is
        // copied, and anything else leaves 0.
        if(jsonObject.getOrDefault("order_status", de) != null &&  jsonObject.getOrDefault("order_status", de) instanceof Integer){
            entity.order_status = (int) jsonObject.getOrDefault("order_status", de);
        }
        // submitAvatar stays null when the array is missing, so readers get null rather than an
        // empty list.
        JSONArray submitAvatar = jsonObject.getJSONArray("submitAvatar");
        if(submitAvatar != null){
            entity.submitAvatar = submitAvatar.toJavaList(String.class);
        }
        return entity;
    }

}
