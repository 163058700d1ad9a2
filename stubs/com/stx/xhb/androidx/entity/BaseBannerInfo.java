/*
 * Stand-in for XBanner's BaseBannerInfo (com.xhb:xbanner, package com.stx.xhb.androidx), which is
 * not served: the model of one banner page.
 */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
