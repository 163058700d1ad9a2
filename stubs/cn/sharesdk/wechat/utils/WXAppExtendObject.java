/*
 * Stand-in for ShareSDK's WXAppExtendObject (cn.sharesdk.wechat.utils.WXAppExtendObject), which is
 * not served: a WeChat message's app data, the extra info the app put in its share.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
