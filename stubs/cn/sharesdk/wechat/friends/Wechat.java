/*
 * Stand-in for ShareSDK's WeChat friends platform (cn.sharesdk.wechat.friends.Wechat), which is
 * not served: its name, by which ShareSDK.getPlatform hands out the platform.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
