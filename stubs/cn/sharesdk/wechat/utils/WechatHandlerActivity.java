/*
 * Stand-in for ShareSDK's WechatHandlerActivity (cn.sharesdk.wechat.utils.WechatHandlerActivity),
 * which is not served: the activity WeChat calls back. It reads WeChat's "show message" request
 * with the WeChat OpenSDK and hands its message to onShowMessageFromWXReq.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req req = new ShowMessageFromWX.Req(extras);
            WXMediaMessage msg = new WXMediaMessage();
            if (req.message != null && req.message.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
                WXAppExtendObject appExtend = new WXAppExtendObject();
                appExtend.extInfo = ((com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) req.message.mediaObject).extInfo;
                // Only app-extend data is copied; any other media object leaves mediaObject null,
                // where ShareSDK hands over the message's own object.
                msg.mediaObject = appExtend;
            }
            onShowMessageFromWXReq(msg);
        }
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
