/*
 * Describes one service entry and where it leads, copied string by string from a fastjson object,
 * with an optional nested groups list parsed through MenuEntity.createMenuEntityFromJson. A null
 * input returns null. Otherwise a new entity is returned, and a failing read is logged under TAG
 * with only the exception message while later fields stay null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.common.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceInfoEntity implements Serializable {
    /**
     * Log tag for parse failures, taken from the class's simple name.
     */
    private static final String TAG = ServiceInfoEntity.class.getSimpleName();

    public String id;

    public String title; // 数据名称

    public String avatar; // 封面

    public String appType; // 端 '1' Android '2' iOS '3' 小程序   '4' h5

    public String buildInAppId; // 外部跳转

    public String miniAppOriginId; // 小程序原始id

    public String miniAppId; // 小程序appid

    public String miniAppUrl;  // 小程序路径

    public String h5Url; // 跳h5

    public String postId; // 已选择的业务系统在cms中的id

    public String categoryId; // categoryId

    public String relationUrl; // 内部关联地址

    public String channelAppType; // 频道服务

    public String relationType; // 关联类型

    public List<MenuEntity> groups; // 二级列表


    public static ServiceInfoEntity createServiceInfoEntityFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        ServiceInfoEntity entity = new ServiceInfoEntity();

        try {
            entity.id = json.getString("id");
            entity.title = json.getString("title");
            entity.avatar = json.getString("avatar");
            entity.appType = json.getString("app_type");
            entity.buildInAppId = json.getString("buildin_app_id");
            entity.miniAppOriginId = json.getString("miniapp_origin_id");
            entity.miniAppId = json.getString("miniapp_id");
            entity.miniAppUrl = json.getString("miniapp_url");
            entity.h5Url = json.getString("h5_url");
            entity.postId = json.getString("post_id");
            entity.categoryId = json.getString("category_id");
            entity.relationUrl = json.getString("relation_url");
            entity.channelAppType = json.getString("channel_app_type");
            entity.relationType = json.getString("relation_type");
            JSONArray groups = json.getJSONArray("groups");
            // groups is null when the key is missing and an empty list when the array is empty;
            // elements keep the array's order.
            if (groups != null) {
                entity.groups = new ArrayList<>();
                for (int i = 0; i < groups.size(); i++) {
                    entity.groups.add(MenuEntity.createMenuEntityFromJson(groups.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
            // Only the message is logged, without a stack trace, and some exceptions carry a null
            // message.
            LogUtil.e(TAG, e.getMessage());
        }

        return entity;

    }
}
