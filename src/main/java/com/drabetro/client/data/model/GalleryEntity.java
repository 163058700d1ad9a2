/*
 * Plain getters and setters with no checks. The no-argument constructor leaves type at 0, while
 * new GalleryEntity(1) makes the add tile. Unlike the server models, it is not Serializable.
 */
package com.drabetro.client.data.model;

import android.net.Uri;

/**
 * A picture of the contribution gallery: a local uri still to upload or the url of an uploaded
 * one. type 1 is the "add picture" tile.
 */
public class GalleryEntity {

    private int type;
    private Uri uri;
    private String url;

    public GalleryEntity() {
    }

    public GalleryEntity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
