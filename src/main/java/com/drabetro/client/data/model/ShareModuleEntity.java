/*
 * Represents one share-panel action. The constructor takes a type constant and picks a drawable
 * and a string resource for it, so a view can show an icon and label for each option.
 */
package com.drabetro.client.data.model;

import com.lorsatec.www.R;

public class ShareModuleEntity {
    /**
     * Type codes 1 to 11 passed to the constructor; each has its own case in the switch below.
     */
    public static final int WECHAT = 1;
    public static final int WECHAT_MOMENTS = 2;
    public static final int SINA_WEIBO = 3;
    public static final int QQ = 4;
    public static final int Q_ZONE = 5;
    public static final int LINK = 6;
    public static final int REPORT = 7;
    public static final int QRCODE = 8;
    public static final int POSTER = 9;
    public static final int POSTER_SAVE = 10;
    public static final int REPORTER_CARD_SAVE = 11;

    /**
     * Resource ids set by the constructor; both stay 0 when the type matches no case, since there
     * is no default branch.
     */
    public int drawableId;
    public int textId;
    public int type;

    public ShareModuleEntity(int type) {
        this.type = type;
        // Adding a type needs a new constant and a case here, or its item gets no icon or label.
        switch (type) {
            case WECHAT:
                drawableId = R.mipmap.icon_weixin;
                textId = R.string.wechat;
                break;
            case WECHAT_MOMENTS:
                drawableId = R.mipmap.icon_wechat_moments;
                textId = R.string.wechat_moments;
                break;
            case SINA_WEIBO:
                drawableId = R.mipmap.icon_weibo;
                textId = R.string.sina_weibo;
                break;
            case QQ:
                drawableId = R.mipmap.icon_qq;
                textId = R.string.qq;
                break;
            case Q_ZONE:
                drawableId = R.mipmap.icon_qq_zone;
                textId = R.string.qq_zone;
                break;
            case LINK:
                drawableId = R.mipmap.icon_copy_link;
                textId = R.string.copy_link;
                break;
            case REPORT:
                drawableId = R.mipmap.icon_report;
                textId = R.string.report;
                break;
            case QRCODE:
                drawableId = R.mipmap.icon_qrcode;
                textId = R.string.save_qrcode;
                break;
            case POSTER:
                drawableId = R.mipmap.icon_poster;
                textId = R.string.generate_poster;
                break;
            case POSTER_SAVE:
                drawableId = R.mipmap.icon_poster_download;
                textId = R.string.save_poster;
                break;
            // Shares the download icon with POSTER_SAVE and differs only in its label.
            case REPORTER_CARD_SAVE:
                drawableId = R.mipmap.icon_poster_download;
                textId = R.string.save_local;
                break;
        }
    }
}
