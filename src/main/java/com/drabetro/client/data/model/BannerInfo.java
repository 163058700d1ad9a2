package com.drabetro.client.data.model;

import d.r.a.a.d.a;

import java.io.Serializable;

public class BannerInfo implements a, Serializable {
    public NewsItemEntity newsItem;

    public BannerInfo(NewsItemEntity entity) {
        newsItem = entity;
    }

    /**
     * Returns "" when there is no item. Otherwise returns durationStr, which may itself be null.
     */
    public String getDuration() {
        return newsItem == null ? "" : newsItem.durationStr;
    }


    @Override
    public String getXBannerUrl() {
        // Null when either the item or its style is missing.
        return newsItem != null && newsItem.style != null ? newsItem.style.bannerUrl : null;
    }

    @Override
    public String getXBannerTitle() {
        // Always null, so no title text is supplied for the banner.
        return null;
    }
}
