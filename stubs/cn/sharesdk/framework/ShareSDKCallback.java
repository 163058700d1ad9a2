/*
 * Stand-in for ShareSDK's ShareSDKCallback (cn.sharesdk.framework.ShareSDKCallback), which is not
 * served: the callback of an asynchronous question to ShareSDK.
 */
package cn.sharesdk.framework;

public interface ShareSDKCallback<T> {
    void onCallback(T result);
}
