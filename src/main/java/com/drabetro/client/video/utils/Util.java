/*
 * Static helpers shared by the video screens: a foreground check, the fixed edit resolution,
 * filter lookups through NvAssetManager, the permission list for capture, a one-button tip dialog,
 * quiet closing and a click throttle. Filter lookups need NvAssetManager.init to have run first,
 * because sharedInstance is null before it. The click throttle keeps its only state in the static
 * lastClickTime, so every caller shares one timer.
 */
package com.drabetro.client.video.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.drabetro.client.video.utils.asset.NvAsset;
import com.drabetro.client.video.utils.asset.NvAssetManager;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsVideoResolution;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import app.video.ui.dialog.OnTipsButtonClickListener;
import app.video.widget.listeners.CommonVideoDialog;

public class Util {
    /**
     * Time of the last click that isFastClick let through, from SystemClock.elapsedRealtime; 0
     * means none yet. Because it is static, a click on one button throttles the next click on any
     * other.
     */
    public static long lastClickTime;

    /**
     * True when the app's process is known and not in the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // A null list and a list with no entry for this package both fall through to false, so an
        // unknown state counts as foreground.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * Orientation 1 is landscape (1280x720), anything else portrait (720x1280).
     */
    public static NvsVideoResolution getVideoEditResolution(int orientation) {
        NvsVideoResolution resolution = new NvsVideoResolution();
        // For example, orientation 1 gives 1280x720, while 0 or 2 gives 720x1280; pixels are
        // square either way.
        resolution.imageWidth = orientation == 1 ? 1280 : 720;
        resolution.imageHeight = orientation == 1 ? 720 : 1280;
        resolution.imagePAR = new NvsRational(1, 1);
        return resolution;
    }

    /**
     * "原画" for no filter ("None" or empty), else the installed filter's name, or its id.
     */
    public static String getFilterName(String packageId) {
        if (TextUtils.isEmpty(packageId) || "None".equals(packageId)) {
            return "原画";
        }
        // Looks the id up among the reserved, local and remote packages. An unknown id, or a
        // package with no name, shows the id itself.
        NvAsset asset = NvAssetManager.sharedInstance().findAsset(packageId);
        return asset == null || TextUtils.isEmpty(asset.name) ? packageId : asset.name;
    }

    public static String getFilterIcon(String packageId) {
        // Gives null for an unknown id, and also for a null one, since findAsset matches nothing
        // then.
        NvAsset asset = NvAssetManager.sharedInstance().findAsset(packageId);
        return asset == null ? null : asset.coverUrl;
    }

    /**
     * What capture and the media pickers ask for.
     */
    public static List<String> getAllPermissionsList() {
        // Builds a fresh list on each call, so callers may change it.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions;
    }

    /**
     * A one-button dialog; ok closes it, then tells the listener.
     */
    public static void showDialog(Activity activity, final String title, final String tip, final OnTipsButtonClickListener listener) {
        final CommonVideoDialog dialog = new CommonVideoDialog(activity, 1);
        dialog.createdListener = new CommonVideoDialog.CreatedCallback() {
            @Override
            public void OnCreated() {
                dialog.titleView.setText(title);
                dialog.firstTipView.setText(tip);
            }
        };
        // Cancel only closes the dialog; the listener hears only of ok.
        dialog.buttonListener = new CommonVideoDialog.ButtonClickCallback() {
            @Override
            public void OnOkBtnClicked(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onTipsButtoClick(view);
                }
            }

            @Override
            public void OnCancelBtnClicked(View view) {
                dialog.dismiss();
            }
        };
        dialog.show();
    }

    /**
     * Closes and swallows any exception, so a failing close never reaches the caller; a null
     * argument is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * True for a click within interval ms of the last one that was let through; the first is not.
     */
    public static boolean isFastClick(int interval) {
        long now = SystemClock.elapsedRealtime();
        // Worked example with interval 500: a click at 1000 ms passes and is stored; one at 1300
        // ms is fast and is not stored; one at 1600 ms is 600 ms after the stored click, so it
        // passes. Since fast clicks never move the stamp, steady tapping still gets one click
        // through per interval.
        if (lastClickTime > 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick() {
        return isFastClick(500);
    }
}
