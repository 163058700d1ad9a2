/*
 * Room table row recording that a piece of content with a given id and type was read; toString
 * prints only those two values and leaves out id.
 */
package com.drabetro.client.data.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "readInfo")
public class ReadInfo {

    /**
     * With autoGenerate, an id of 0 tells Room to assign a new key on insert, which is the value
     * the two-argument constructor leaves.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    //文章id
    public String contentId;
    //文章类型
    public String contentType;

    public ReadInfo(String contentId, String contentType) {
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Ignore
    public ReadInfo(int id, String contentId, String contentType) {
        this.id = id;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("ReadInfo{")
                .append("contentId='").append(contentId).append('\'')
                .append(", contentType='").append(contentType).append('\'')
                .append('}')
                .toString();
    }
}
