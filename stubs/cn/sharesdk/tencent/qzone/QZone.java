/*
 * Stand-in for ShareSDK's QQ zone platform (cn.sharesdk.tencent.qzone.QZone), which is not served:
 * its name, by which ShareSDK.getPlatform hands out the platform.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
