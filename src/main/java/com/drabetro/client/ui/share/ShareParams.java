/*
 * Serializable bundle of share settings, passed to ShareDialogActivity as the shareParams Intent
 * extra. Callers fill a ShareParams.Builder through chained setters, each returning the builder,
 * and build() copies every builder field into a new ShareParams. The fields stay public, so both
 * objects can still be changed afterwards. In the dialog, the flags decide which options and cards
 * appear, shareUrl feeds the QR codes, and id, title, type and isMp shape the share report.
 */
package com.drabetro.client.ui.share;

import java.io.Serializable;

public class ShareParams implements Serializable {
    public String apiPoster;
    public String commentId;
    public String contentType;
    public String data;
    /**
     * 是否隐藏link
     */
    public boolean hideLink;
    /**
     * 隐藏生成海报
     */
    public boolean hidePosterBtn;
    public boolean hasReportBtn;
    /**
     * 上报分享时需要
     */
    public String id;
    /**
     * 邀请二维码
     */
    public String inviteQrcode;
    /**
     * Chooses which of the two share report endpoints ShareDialogActivity.reportShare posts to.
     */
    public boolean isMp;
    /**
     * Adds an option entry built with 11 in loadShareOptions; the honor poster itself appears from
     * the honorEntity extra, not from this flag.
     */
    public boolean showHonor;
    public String menuId;
    public String posterUrl;
    /**
     * 分享内容描述
     */
    public String desc;
    /**
     * 分享url
     */
    public String shareUrl;
    /**
     * 是否显示记者证
     */
    public boolean showReporterCard;
    /**
     * 是否显示融媒卡
     */
    public boolean showGarriVia;
    /**
     * 分享缩略图
     */
    public String thumb;

    /**
     * 分享标题
     */
    public String title;
    public String apiReport;
    /**
     * 内容类型
     */
    public int type = 2;

    /**
     * Copies every builder field, type included, so the field initializer of 2 here is always
     * overwritten, by the builder's own default of 2 unless type(int) was called.
     */
    public ShareParams(Builder builder) {
        shareUrl = builder.shareUrl;
        title = builder.title;
        desc = builder.desc;
        thumb = builder.thumb;
        inviteQrcode = builder.inviteQrcode;
        isMp = builder.isMp;
        id = builder.id;
        commentId = builder.commentId;
        type = builder.type;
        hasReportBtn = builder.hasReportBtn;
        posterUrl = builder.posterUrl;
        contentType = builder.contentType;
        hidePosterBtn = builder.hidePosterBtn;
        data = builder.data;
        menuId = builder.menuId;
        hideLink = builder.hideLink;
        showReporterCard = builder.showReporterCard;
        showHonor = builder.showHonor;
        apiPoster = builder.apiPoster;
        showGarriVia = builder.showGarriVia;
        apiReport = builder.apiReport;
    }

    /**
     * Also Serializable. Its fields are public, so they can be set directly as well as through the
     * setters.
     */
    public static class Builder implements Serializable {
        public String commentId;
        public String data;

        public boolean isMp;
        public String menuId;
        /**
         * 即是否显示记者证
         */
        public boolean showReporterCard;
        /**
         * 融媒卡
         */
        public boolean showGarriVia;
        /**
         * 分享url
         */
        public String shareUrl;
        /**
         * 分享标题
         */
         public String title;
        /**
         * 分享缩略图
         */
         public String thumb;
        /**
         * 分享内容描述
         */
         public String desc;

        /**
         * 邀请二维码
         */
         public String inviteQrcode;
        public String contentType;
         public String id;
         public String posterUrl;
        /**
         * 隐藏生成海报
         */
         public boolean hidePosterBtn;
        /**
         * 隐藏在线链接
         */
         public boolean hideLink;

        public boolean showHonor;

         public String apiPoster;
         public String apiReport;
         public boolean hasReportBtn;
        /**
         * 内容类型
         */
         public int type = 2;

        public Builder apiPoster(String val) {
            apiPoster = val;
            return this;
        }

        public Builder apiReport(String val) {
            apiReport = val;
            return this;
        }

        /**
         * The constructor reads the builder's current values, so later setter calls affect only
         * later builds, and repeated builds give separate ShareParams with equal values.
         */
        public ShareParams build() {
            return new ShareParams(this);
        }

        public Builder commentId(String val) {
            commentId = val;
            return this;
        }

        public Builder contentType(String val) {
            contentType = val;
            return this;
        }

        public Builder data(String val) {
            data = val;
            return this;
        }

        public Builder desc(String val) {
            desc = val;
            return this;
        }

        public Builder hasReportBtn(boolean val) {
            hasReportBtn = val;
            return this;
        }

        /**
         * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed
         * into the boolean field. The same applies to showHonor, showReporterCard and showGarriVia.
         */
        public Builder hideLink(Boolean val) {
            hideLink = val;
            return this;
        }

        /**
         * Takes a primitive boolean, unlike hideLink, showHonor, showReporterCard and
         * showGarriVia, so it cannot receive null.
         */
        public Builder hidePosterBtn(boolean val) {
            hidePosterBtn = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        /**
         * A non-empty value removes the poster option in the dialog and is shown as the invite QR
         * image.
         */
        public Builder inviteQrcode(String val) {
            inviteQrcode = val;
            return this;
        }

        public Builder isMp(boolean val) {
            isMp = val;
            return this;
        }

        public Builder menuId(String val) {
            menuId = val;
            return this;
        }

        public Builder posterUrl(String val) {
            posterUrl = val;
            return this;
        }

        /**
         * Encoded into the QR codes on the default poster and the reporter card.
         */
        public Builder shareUrl(String val) {
            shareUrl = val;
            return this;
        }

        public Builder showHonor(Boolean val) {
            showHonor = val;
            return this;
        }

        public Builder showReporterCard(Boolean val) {
            showReporterCard = val;
            return this;
        }

        /**
         * Matters only together with showReporterCard, since the dialog fills the card only then;
         * it also hides the card number line.
         */
        public Builder showGarriVia(Boolean val) {
            showGarriVia = val;
            return this;
        }

        public Builder thumb(String val) {
            thumb = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        /**
         * 8 and 9 select the two honor layouts in ShareDialogActivity, and any other value shows
         * neither; the value is also sent in share reports.
         */
        public Builder type(int val) {
            type = val;
            return this;
        }
    }
}
