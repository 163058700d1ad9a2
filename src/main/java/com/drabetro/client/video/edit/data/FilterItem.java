/*
 * Holds one list entry's data for an adapter to show; filterMode says whether imageId or imageUrl
 * gives the picture.
 */
package com.drabetro.client.video.edit.data;

/**
 * One entry of a filter or theme list: built in (an image resource) or a package (an image URL),
 * and its download state (0 downloadable, 2 downloading, 4 installed).
 */
public class FilterItem {
    /**
     * The values filterMode takes.
     */
    public static final int FILTERMODE_BUILTIN = 0;
    public static final int FILTERMODE_PACKAGE = 1;

    public String filterName;
    public int filterMode;
    public int imageId;
    public String imageUrl;
    public String packageId;
    /**
     * downloadStatus and downloadProgress have no accessors and are set and read directly as
     * fields.
     */
    public int downloadStatus;
    public int downloadProgress;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
