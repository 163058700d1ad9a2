/*
 * Handles messages that the WeChat SDK passes to this activity. When a message carries an
 * app-extend object with non-empty extInfo, it logs that text, opens the in-app screen built from
 * it through AppLinkData, and finishes. Other messages leave the activity open.
 */
package com.lorsatec.www.wxapi;

import android.text.TextUtils;

import app.util.CommonUtils;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.drabetro.client.data.model.AppLinkData;
import com.drabetro.client.utils.Helper.LogHelper;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg){
        // The superclass handling runs first for every message, including null ones.
        super.onShowMessageFromWXReq(msg);
        if (msg != null) {
            WXMediaMessage.IMediaObject iMediaObject = msg.mediaObject;
            if(iMediaObject instanceof WXAppExtendObject) {
                WXAppExtendObject appdata = (WXAppExtendObject) iMediaObject;
                if (!TextUtils.isEmpty(appdata.extInfo)) {
                    LogHelper.d("WXEntryActivity onShowMessageFromWXReq =======>", CommonUtils.newStringBuilder("WXEntryActivity: ").append(appdata.extInfo).toString());
                    // finish comes only after the link has been opened.
                    AppLinkData.openActivity(this,AppLinkData.createDetailParams(this,appdata.extInfo));
                    finish();
                }
            }
        }

    }

}
