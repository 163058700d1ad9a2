/*
 * Tracks app-wide Activity state from lifecycle callbacks. Every created activity is pushed onto
 * activityStack and removed when it is destroyed. currentActivity follows the activity most
 * recently created, started or resumed, or that activity's parent when it is embedded in another.
 * startedCount rises on start and falls on stop, and the one shared instance lives in
 * SingletonHolder.INSTANCE because the constructor is private.
 */
package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Stack;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    public int currentIndex = -1;
    public Stack<Activity> activityStack;

    private ActivityTracker() {
        this.resumeCount = 0;
        this.activityStack = new Stack<>();
    }

    /**
     * Matches the exact runtime class, so subclasses of clazz stay open. Removing through the
     * iterator before finish() lets entries leave the stack during the walk without a
     * ConcurrentModificationException.
     */
    public void finishActivitiesOf(Class clazz) {
        Iterator<Activity> iterator = this.activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(clazz)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // For an activity hosted inside another, the hosting parent is recorded as current, but
        // the child itself is still what gets pushed.
        if (null != activity.getParent()) {
            this.currentActivity = activity.getParent();
        } else {
            this.currentActivity = activity;
        }
        this.activityStack.push(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (null != this.activityStack) {
            this.activityStack.remove(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (null != activity.getParent()) {
            this.currentActivity = activity.getParent();
        } else {
            this.currentActivity = activity;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Counts activities that are between onStart and onStop; a value of 0 means none of the
        // tracked activities is currently started.
        ++this.startedCount;
        if (null != activity.getParent()) {
            this.currentActivity = activity.getParent();
        } else {
            this.currentActivity = activity;
        }

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        --this.startedCount;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    public int resumeCount;
    public int startedCount;

    public static class SingletonHolder {
        public static ActivityTracker INSTANCE = new ActivityTracker();
    }
}
