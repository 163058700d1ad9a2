/*
 * Keeps one process-wide AppManager whose stack mirrors the open video screens, so any code can
 * reach or finish the top one. It also builds the intents for moving between screens, with an
 * optional bundle of extras.
 */
package com.drabetro.client.video.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Stack;

/**
 * The stack of the video screens (each BaseActivity adds itself when created and leaves when
 * destroyed), the top one being the current; and the jumps between them.
 */
public class AppManager {
    private static AppManager instance;
    public Stack<Activity> activityStack = new Stack<>();

    /**
     * Synchronized so that two first callers share one instance.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Null when no video screen is open.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes the current screen.
     */
    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The screen is removed first, so the stack stops naming it even when it is already
            // finishing; a screen not on the stack is simply finished.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void jumpActivity(Activity from, Class<?> to, Bundle bundle) {
        from.startActivity(buildIntent(from, to, bundle));
    }

    public void jumpActivityForResult(Activity from, Class<?> to, Bundle bundle, int requestCode) {
        from.startActivityForResult(buildIntent(from, to, bundle), requestCode);
    }

    public Intent buildIntent(Activity from, Class<?> to, Bundle bundle) {
        Intent intent = new Intent(from, to);
        // A null bundle starts the screen without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
