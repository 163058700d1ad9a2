/*
 * Shows the permission-denied tip through Util.showDialog, taking the title and message from the
 * first two entries of the permissions_tips string array.
 */
package com.drabetro.client.video.utils.permission;

import android.app.Activity;

import com.drabetro.client.video.utils.Util;
import com.lorsatec.www.R;

import app.video.selectmedia.callbacks.DialogCallback;

public class PermissionDialog {
    /**
     * Tells the user that the camera, microphone or storage can't be used; ok closes the screen.
     */
    public static void noPermissionDialog(Activity activity) {
        // The array must hold at least two entries.
        String[] tips = activity.getResources().getStringArray(R.array.permissions_tips);
        Util.showDialog(activity, tips[0], tips[1], DialogCallback.INSTANCE);
    }
}
