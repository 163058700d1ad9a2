/*
 * The adapter asks isHeader() to choose the header or item layout, and that answer is simply the
 * isHeader field given at construction.
 */
package com.drabetro.client.data.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

/**
 * A comment row of the comment adapter: a header for a comment, a plain row for a reply.
 * isExpand is set once its replies are shown.
 */
public class CommentSection implements SectionEntity, Serializable {

    public boolean isHeader;
    public CommentEntity comment;
    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean isExpand;

    public CommentSection(boolean isHeader, CommentEntity comment) {
        this.isHeader = isHeader;
        this.comment = comment;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
