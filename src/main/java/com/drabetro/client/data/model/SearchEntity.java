/*
 * Builds a search result from a fastjson object, turning each present array into a list of the
 * matching entity type and reading a total count. The steps run in order within one try, so an
 * exception stops the rest and returns the entity as filled so far. A null input fails at the
 * first read and yields an empty entity with null lists.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchEntity implements Serializable {


    /**
     * 分类
     */
    public List<MenuEntity> categoryList;

    /**
     * 内容
     */
    public List<NewsItemEntity> result;

    /**
     * 总数
     */
    public int count;

    /**
     * 话题
     */
    public List<TaskEntity> topics;


    /**
     * 作品
     */
    public List<BlogWorksEntity> contents;


    /**
     * 订阅
     */
    public List<BlogEntity> followMps;


    public static SearchEntity createSearchEntityFromJson(JSONObject json) {
        SearchEntity entity = new SearchEntity();

        try {

            JSONArray jsonArray = json.getJSONArray("category");

            // Once this point is reached, categoryList is always set, as an empty list when
            // category is missing. The other lists instead stay null when their key is absent.
            List<MenuEntity> list = new ArrayList<>();

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(MenuEntity.createMenuEntityFromJson(jsonArray.getJSONObject(i)));
                }
            }
            entity.categoryList = list;

            JSONArray jsonArray1 = json.getJSONArray("result");

            if (jsonArray1 != null) {
                List<NewsItemEntity> entityList = new ArrayList<>();
                for (int j = 0; j < jsonArray1.size(); j++) {
                    entityList.add(NewsItemEntity.createNewsItemEntityFromJson(jsonArray1.getJSONObject(j)));
                }
                entity.result = entityList;
            }


            JSONArray jsonArray2 = json.getJSONArray("topics");

            List<TaskEntity> taskListEntity = new ArrayList<>();

            if (jsonArray2 != null) {
                for (int i = 0; i < jsonArray2.size(); i++) {
                    taskListEntity.add(TaskEntity.createTaskEntityFromJson(jsonArray2.getJSONObject(i)));
                }
                entity.topics = taskListEntity;
            }

            JSONArray jsonArray3 = json.getJSONArray("contents");


            // When contents is present, its items are parsed twice, as works and as news items.
            // The news list replaces any result list built above, so result then reflects contents
            // rather than the result key.
            if (jsonArray3 != null) {
                List<BlogWorksEntity> entityList = new ArrayList<>();
                List<NewsItemEntity> entityList1 = new ArrayList<>();
                for (int j = 0; j < jsonArray3.size(); j++) {
                    entityList.add(BlogWorksEntity.createBlogWorksEntityFromJson(jsonArray3.getJSONObject(j)));
                    entityList1.add(NewsItemEntity.createNewsItemEntityFromJson(jsonArray3.getJSONObject(j)));
                }
                entity.contents = entityList;
                entity.result = entityList1;

            }


            JSONArray jsonArray4 = json.getJSONArray("follow_mps");
            if (jsonArray4 != null) {
                List<BlogEntity> entityList = new ArrayList<>();
                for (int j = 0; j < jsonArray4.size(); j++) {
                    entityList.add(BlogEntity.createBlogInfoFromJson(jsonArray4.getJSONObject(j)));
                }
                entity.followMps = entityList;
            }

            entity.count = json.getIntValue("count");

            // A count of 0, including a missing key, falls back to content_count: with count 0 and
            // content_count 12 the total becomes 12.
            if (entity.count == 0) {
                entity.count = json.getIntValue("content_count");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;

    }

}
