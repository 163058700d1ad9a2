/*
 * Parses a user's or media account's home-page profile from JSON. Several mp_ fields fall back to
 * plain keys when the preferred key is empty, and follower and star counts fall back to alternate
 * keys when zero. It also reads a check-info object through bean mapping and two optional lists,
 * works and columns.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyHomePageEntity implements Serializable {

    public String id;
    public String name;
    public String avatar;
    public String introduce;

    public int followCount;
    public int followerCount;
    public int fans;
    public int contentCount;

    public int starCount;
    public int stars;
    public int integral;
    public boolean workFlag;

    public boolean isFollow;
    public int type;//认证状态
    public String remark;//认证标签
    public int upgradeStatus;//升级状态
    public boolean isUpgrade;
    public String reporterNumber;

    public String expire_msg;//有效期过期后提示信息
    public boolean showExpire;//当前媒体号是否已经在有效期内
    public int restExpireDays;//当前用户媒体号距离到期剩余天数

    public String shareLink;//分享链接
    public String shareThumb;//分享缩略图

    public String mpUserId;
    public String mpGroupId;
    public String mpName;
    public String mpLogo;
    public String mpCatalogId;
    public String mpIntroduce;
    public String mpRemark;
    public String mpUserName;
    public int mpType;
    public int overdueCode;

    public ModifyCheckInfo modifyCheckInfo;

    public List<BlogWorksEntity> contents;

    public List<ColumnInfo> column_infos;

    /**
     * Returns null only for a null argument. After a caught exception the partly filled profile is
     * returned, with later fields at their defaults.
     */
    public static MyHomePageEntity createMyHomePageEntityFromJson(JSONObject jsonObject) {
        MyHomePageEntity homePageEntity = null;

        if (null == jsonObject)
            return null;

        try {

            homePageEntity = new MyHomePageEntity();
            homePageEntity.shareThumb = jsonObject.getString("share_thumb");
            homePageEntity.reporterNumber = jsonObject.getString("reporter_number");

            // The same fallback runs for mpUserId, mpName, mpLogo, mpRemark and mpIntroduce. When
            // the mp_ key is null or empty, the plain key is used. For example, mp_name "" and
            // name "Alice" give mpName "Alice".
            homePageEntity.mpUserId = jsonObject.getString("mp_user_id");
            if (StringUtils.isEmpty(homePageEntity.mpUserId)) {
                homePageEntity.mpUserId = jsonObject.getString("id");
            }
            homePageEntity.mpName = jsonObject.getString("mp_name");
            if (StringUtils.isEmpty(homePageEntity.mpName)) {
                homePageEntity.mpName = jsonObject.getString("name");
            }
            homePageEntity.mpLogo = jsonObject.getString("mp_logo");
            if (StringUtils.isEmpty(homePageEntity.mpLogo)) {
                homePageEntity.mpLogo = jsonObject.getString("avatar");
            }
            homePageEntity.mpRemark = jsonObject.getString("mp_remark");
            if (StringUtils.isEmpty(homePageEntity.mpRemark)) {
                homePageEntity.mpRemark = jsonObject.getString("remark");
            }
            // mpUserName and mpCatalogId have no fallback key.
            homePageEntity.mpUserName = jsonObject.getString("mp_user_name");
            homePageEntity.mpCatalogId = jsonObject.getString("mp_catalog_id");
            homePageEntity.mpIntroduce = jsonObject.getString("mp_introduce");
            if (StringUtils.isEmpty(homePageEntity.mpIntroduce)) {
                homePageEntity.mpIntroduce = jsonObject.getString("introduce");
            }
            homePageEntity.isFollow = jsonObject.getBooleanValue("is_follow");
            homePageEntity.mpGroupId = jsonObject.getString("mp_group_id");
            homePageEntity.shareLink = jsonObject.getString("share_link");
            homePageEntity.mpType = jsonObject.getIntValue("mp_type");
            homePageEntity.followCount = jsonObject.getIntValue("follow_count");
            homePageEntity.followerCount = jsonObject.getIntValue("follower_count");
            // A follower_count of 0 or a missing value both lead to "fans". So follower_count 0
            // with fans 5 yields followerCount 5.
            if (homePageEntity.followerCount == 0) {
                homePageEntity.followerCount = jsonObject.getIntValue("fans");
            }
            homePageEntity.starCount = jsonObject.getIntValue("star_count");
            // starCount uses the same zero-based fallback, from "stars".
            if (homePageEntity.starCount == 0) {
                homePageEntity.starCount = jsonObject.getIntValue("stars");
            }
            homePageEntity.integral = jsonObject.getIntValue("integral");
            homePageEntity.upgradeStatus = jsonObject.getIntValue("upgrade_status");
            homePageEntity.contentCount = jsonObject.getIntValue("content_count");
            homePageEntity.isUpgrade = jsonObject.getBooleanValue("is_upgrade");
            homePageEntity.showExpire = jsonObject.getBooleanValue("show_expire");
            homePageEntity.restExpireDays = jsonObject.getIntValue("rest_expire_days");
            // fastjson maps the nested object onto ModifyCheckInfo by field name. The result is
            // null when the key is absent.
            homePageEntity.modifyCheckInfo = jsonObject.getObject("modify_check_info", ModifyCheckInfo.class);

            homePageEntity.expire_msg = jsonObject.getString("expire_msg");

            homePageEntity.workFlag = jsonObject.getBooleanValue("work_flag");
            //当前用户媒体号对应的作品列表
            if (!TextUtils.isEmpty(jsonObject.getString("contents"))) {
                JSONArray contentsArray = jsonObject.getJSONArray("contents");
                if (null != contentsArray) {
                    homePageEntity.contents = new ArrayList<>();
                    for (int i = 0; i < contentsArray.size(); i++) {
                        homePageEntity.contents.add(BlogWorksEntity.createBlogWorksEntityFromJson(contentsArray.getJSONObject(i)));
                    }
                }
            }

            //新闻传播人的专栏
            if (!TextUtils.isEmpty(jsonObject.getString("column_infos"))) {
                JSONArray column_infos = jsonObject.getJSONArray("column_infos");
                if (null != column_infos) {
                    homePageEntity.column_infos = new ArrayList<>();
                    for (int i = 0; i < column_infos.size(); i++) {
                        homePageEntity.column_infos.add(ColumnInfo.createColumnInfoFromJson(column_infos.getJSONObject(i)));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return homePageEntity;
    }

    /**
     * Filled only through getObject above, so its snake_case field names must match the JSON keys.
     */
    public static class ModifyCheckInfo implements Serializable {
        public String reason;
        public int status;
        public boolean unread;
        public String commit_id;
        public int record_type;

    }
}
