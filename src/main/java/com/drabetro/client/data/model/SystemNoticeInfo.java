/*
 * Copies a notice's title, thumb, link and time out of JSON, and keeps the whole object as text
 * beside them.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One system notice. json keeps the notice as sent, for the detail page's script.
 */
public class SystemNoticeInfo implements Serializable {

    public String systemArticleTitle;
    public String systemArticleThumb;
    public String contentLink;
    //秒
    public long noticeTime;
    public String json;

    public static SystemNoticeInfo createSystemNoticeInfoFromJson(JSONObject jsonObject) {
        SystemNoticeInfo info = new SystemNoticeInfo();
        try {
            // Serialized first, so the full text is kept even when a later field read fails. A
            // null object throws here and leaves every field empty.
            info.json = jsonObject.toJSONString();
            info.systemArticleTitle = jsonObject.getString("system_article_title");
            info.systemArticleThumb = jsonObject.getString("system_article_thumb");
            info.contentLink = jsonObject.getString("content_link");
            info.noticeTime = jsonObject.getLongValue("notice_time");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
