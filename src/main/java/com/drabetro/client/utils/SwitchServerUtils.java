/*
 * Stores four server base addresses (local API, upload, H5 and politics) in shared preferences and
 * restarts the app when they change. Each getter reads the stored value on every call, falls back
 * to a built-in default, and copies the result into a public static field. switchServer clears
 * those fields and the file cache, saves the new values, finishes the tracked activities and
 * relaunches SplashActivity.
 */
package com.drabetro.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.bridge.ActivityTracker;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.common.SharedPreferencesHelper;

public class SwitchServerUtils {
    /**
     * These hold the last values read by the getters; switchServer resets them to null, and they
     * are filled again only when a getter is called.
     */
    public static String mH5Domain;
    public static String mUploadDomain;
    public static String mLocalDomain;
    public static String mPoliticsDomain;
    public static void switchServer(Context context, String localApiAddress, String uploadAddress,String h5DomainAddress, String politicsAddress) {
        // The steps run on a new thread in this order: the cache is cleared and the new addresses
        // are saved before the restart, so the relaunched screens and initNetwork read the new
        // values.
        new Thread() {
            @Override
            public void run() {
                super.run();
                mH5Domain = null;
                mLocalDomain = null;
                mUploadDomain = null;
                mPoliticsDomain = null;
                FileCacheUtils.clearCache(context);
                saveServerInfo(context, localApiAddress,uploadAddress,h5DomainAddress,politicsAddress);
                reStartApp(context);
            }
        }.start();
    }

    /**
     * 获取h5页面的域名
     */
    public static String getH5Domain(Context context) {
        // Reads preferences on every call instead of returning mH5Domain, so a saved change takes
        // effect at once; the second argument is used when the key is absent.
        mH5Domain = SharedPreferencesHelper.getInstance(context).getKeyStringValue("h5_domain_cache_name", "https://h5.newsapp.example");
        return mH5Domain;
    }

    /**
     * 获取本地端的地址
     */
    public static String getLocalDomain(Context context) {
        mLocalDomain = SharedPreferencesHelper.getInstance(context).getKeyStringValue("local_domain_cache_name", "https://api.newsapp.example");
        return mLocalDomain;
    }

    /**
     * 获取政务页面的域名
     */
    public static String getPoliticsDomain(Context context) {
        mPoliticsDomain = SharedPreferencesHelper.getInstance(context).getKeyStringValue("politics_domain_cache_name", "wz.newsapp.example");
        return mPoliticsDomain;
    }

    /**
     * 获取上传的地址
     */
    public static String getUploadDomain(Context context) {
        mUploadDomain = SharedPreferencesHelper.getInstance(context).getKeyStringValue("upload_domain_cache_name", "https://media.newsapp.example");
        return mUploadDomain;
    }

    /**
     * Finishes the passed activity if it is one, then pops and finishes every activity on the
     * tracker stack until it is empty. It then starts SplashActivity with CLEAR_TOP and
     * reinitialises networking with the application context.
     */
    private static void reStartApp(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        ActivityTracker at = ActivityTracker.SingletonHolder.INSTANCE;
        if (at.activityStack != null) {
            while (!at.activityStack.isEmpty()) {
                Activity act = at.activityStack.pop();
                act.finish();
            }
        }
        Intent i = new Intent(context, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
        CloudBlobApplication.initNetwork(context.getApplicationContext());
    }

    /**
     * These keys must match the ones the getters read, or the getters will keep returning their
     * defaults.
     */
    public static void saveServerInfo(Context context, String localApiAddress, String uploadAddress, String h5DomainAddress, String politicsAddress) {
        SharedPreferencesHelper.getInstance(context).saveKey("h5_domain_cache_name", h5DomainAddress);
        SharedPreferencesHelper.getInstance(context).saveKey("local_domain_cache_name", localApiAddress);
        SharedPreferencesHelper.getInstance(context).saveKey("upload_domain_cache_name", uploadAddress);
        SharedPreferencesHelper.getInstance(context).saveKey("politics_domain_cache_name", politicsAddress);
    }
}
