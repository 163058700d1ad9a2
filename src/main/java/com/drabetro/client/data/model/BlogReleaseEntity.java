/*
 * A mutable holder with no parsing: the form fields are set by the caller. videoUrl and thumbnail
 * switch from local paths to remote addresses as the uploads finish. Being Serializable for the
 * Intent, every field type must be Serializable too, BlogWorksEntity included.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;

/**
 * A short video being published: the form, the state of the cover and video uploads, and the
 * outcome. Handed to BlogReleaseService in an Intent and posted on the EventBus as it goes.
 */
public class BlogReleaseEntity implements Serializable {

    public String postId;
    public String title;
    public String topicIds;
    public String categoryId;
    public String contents;
    //本地视频路径，上传后为视频地址
    public String videoUrl;
    //本地封面路径，上传后为封面地址
    public String thumbnail;
    public boolean isOrigin;
    public long duration;
    public String scale;
    public String orientation;
    public BlogWorksEntity blogWorksEntity;
    public boolean isUpdate;

    /**
     * From here on the fields track the publishing run rather than the form.
     */
    public boolean coverUploadSuccess;
    public boolean videoUploadSuccess;
    public int progress;
    public boolean failed;
    public boolean published;
}
