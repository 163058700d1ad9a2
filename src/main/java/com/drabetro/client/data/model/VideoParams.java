/*
 * Carries paging, filter and position values plus a list of converted items, and is Serializable
 * so the whole object can be passed along. createParams fills it from one chosen news item, and
 * getBlogWorks converts the surrounding list into BlogWorksEntity items, recording where the
 * chosen item falls among them.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.shotvideo.DataType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoParams implements Serializable {

    public static final int TYPE_RECOMMEND = 7;
    public static final int TYPE_TASK = 2;
    public int type;
    public boolean openComment;
    public int cType;

    public String taskId;
    public String status;
    public int pageNo = 1;
    public int pageSize = 20;

    public String maxId;
    public String lastId;
    public String contentType;

    public String keyword;

    public String blogId;
    public boolean isMp;
    public boolean isDatura;

    public DataType dataType;

    public int pos;

    public List<BlogWorksEntity> list;

    /**
     * entity must be non-null. The list conversion runs last, and it sets pos and list.
     */
    public static VideoParams createParams(List<NewsItemEntity> shortVideoList, NewsItemEntity entity) {
        VideoParams videoParams = new VideoParams();
        videoParams.dataType = DataType.NEWS_LIST;
        videoParams.type = TYPE_RECOMMEND;
        videoParams.blogId = entity.postId;
        videoParams.isMp = entity.mp;
        videoParams.isDatura = entity.isDatura;
        getBlogWorks(shortVideoList, videoParams, entity);
        return videoParams;
    }

    public static void getBlogWorks(List<NewsItemEntity> shortVideoList, VideoParams videoParams, NewsItemEntity entity) {
        ArrayList<BlogWorksEntity> localLists = new ArrayList<>();
        int i = 0;
        for (int position = 0; position < shortVideoList.size(); position++) {
            JSONObject jsonObject = shortVideoList.get(position).jsonObject;
            NewsItemEntity itemEntity = shortVideoList.get(position);
            // Only items that carry raw JSON and whose contentType is svideo are kept. i counts
            // kept items, while position counts all items.
            if (jsonObject == null || !"svideo".equals(itemEntity.contentType)) {
                continue;
            }
            // These puts write each item's current follow, like, collect and flag values into that
            // item's own JSONObject before parsing. The JSON held by the source list item is
            // changed as well.
            jsonObject.put("is_follow", itemEntity.isFollow);
            jsonObject.put("like_count", itemEntity.likeCount);
            jsonObject.put("is_liked", itemEntity.isLiked);
            jsonObject.put("is_collect", itemEntity.isCollect);
            jsonObject.put("mp", itemEntity.mp);
            jsonObject.put("isDatura", itemEntity.isDatura);
            BlogWorksEntity newsItemEntity = BlogWorksEntity.createBlogWorksEntityFromJson(jsonObject);
            // pos indexes the filtered list. For items [article, svideo A, svideo B] with B
            // chosen, pos is 1, not 2. With no match pos stays 0, and with duplicate ids the last
            // match wins.
            if (!TextUtils.isEmpty(newsItemEntity.postId) && newsItemEntity.postId.equals(entity.postId)) {
                videoParams.pos = i;
            }
            localLists.add(newsItemEntity);
            i++;
        }
        videoParams.list = localLists;
    }
}
