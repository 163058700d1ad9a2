/*
 * Checks which runtime permissions from a list the app holds, asking ContextCompat about each one.
 */
package com.drabetro.client.video.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsChecker {
    /**
     * Keeps the application context, so a checker stored in a field does not hold on to an
     * activity.
     */
    public final Context context;

    public PermissionsChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean lacksPermissions(List<String> permissions) {
        // True if even one permission is missing; an empty list lacks nothing.
        return !checkPermission(permissions).isEmpty();
    }

    /**
     * The permissions not granted yet.
     */
    public List<String> checkPermission(List<String> permissions) {
        List<String> lacking = new ArrayList<>();
        for (String permission : permissions) {
            // Keeps the order of the input list, and a duplicate entry is reported twice.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                lacking.add(permission);
            }
        }
        return lacking;
    }
}
