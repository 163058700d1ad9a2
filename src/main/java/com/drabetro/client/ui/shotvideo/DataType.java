/*
 * Kinds of list a short-video screen can load; ShortVideoPresenter branches on these constants.
 */
package com.drabetro.client.ui.shotvideo;

import java.io.Serializable;

public enum DataType implements Serializable {
    /**
     * 新闻列表
     **/
    NEWS_LIST(1),
    TASK_ALL(2),
    BLOG_SEARCH(3),
    BLOG(4),
    RECOMMEND_BLOG(5),
    SELECT_BLOG(5),
    /**
     * 个人主页
     **/
    PERSONAL_BLOG(6);

    DataType(int type) {}
}
