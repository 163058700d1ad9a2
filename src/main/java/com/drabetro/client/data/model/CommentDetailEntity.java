/*
 * Builds one page of comments from JSON: count and total are read as ints, and every element of
 * the comments array becomes a CommentEntity. The second factory also wraps each comment in a
 * CommentSection that carries the hasSubSection flag, so sections and comments keep the same
 * length and order. Both factories create the entity first and catch every error.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentDetailEntity implements Serializable {

    public int count;
    public int total;

    public List<CommentEntity> comments;

    public List<CommentSection> sections;

    /**
     * Leaves sections null. If the comments key is missing, the loop throws and is caught, so
     * count and total are kept but comments stays null.
     */
    public static CommentDetailEntity createCommentDetailEntityFromJson(JSONObject jsonObject) {
        CommentDetailEntity commentDetailEntity = null;
        try {
            commentDetailEntity = new CommentDetailEntity();
            commentDetailEntity.count = jsonObject.getIntValue("count");
            commentDetailEntity.total = jsonObject.getIntValue("total");
            JSONArray jsonArray = jsonObject.getJSONArray("comments");
            List<CommentEntity> commentEntities = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                commentEntities.add(CommentEntity.createCommentDetailEntityFromJson(jsonArray.getJSONObject(i)));
            }
            commentDetailEntity.comments = commentEntities;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commentDetailEntity;
    }

    /**
     * Works like the single-argument form but also fills sections. On a failure neither list is
     * assigned, because both are set only after the loop finishes.
     */
    public static CommentDetailEntity createCommentDetailEntityFromJson(JSONObject jsonObject, boolean hasSubSection ) {
        CommentDetailEntity commentDetailEntity = null;
        try {
            commentDetailEntity = new CommentDetailEntity();
            commentDetailEntity.count = jsonObject.getIntValue("count");
            commentDetailEntity.total = jsonObject.getIntValue("total");
            JSONArray jsonArray = jsonObject.getJSONArray("comments");
            List<CommentEntity> commentEntities = new ArrayList<>();
            List<CommentSection> sections = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                CommentEntity commentEntity = CommentEntity.createCommentDetailEntityFromJson(jsonArray.getJSONObject(i));
                commentEntities.add(commentEntity);

                CommentSection commentSection = new CommentSection(hasSubSection, commentEntity);
                sections.add(commentSection);
            }
            commentDetailEntity.comments = commentEntities;
            commentDetailEntity.sections = sections;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commentDetailEntity;
    }
}
