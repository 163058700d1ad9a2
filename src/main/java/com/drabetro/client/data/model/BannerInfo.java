/*
 * Adapts a NewsItemEntity to the banner library's BaseBannerInfo, so the banner takes its image
 * from the item's style and never shows a title.
 */
package com.drabetro.client.data.model;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;

public class BannerInfo implements BaseBannerInfo, Serializable {
    public NewsItemEntity newsItem;

    public BannerInfo(NewsItemEntity entity) {
        newsItem = entity;
    }

    public String getDuration() {
        return newsItem == null ? "" : newsItem.durationStr;
    }


    @Override
    public String getXBannerUrl() {
        // Returns null when either newsItem or its style is missing.
        return newsItem != null && newsItem.style != null ? newsItem.style.bannerUrl : null;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
