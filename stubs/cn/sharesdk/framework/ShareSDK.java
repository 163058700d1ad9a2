/*
 * Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK), which is not served: hands
 * out one Platform per platform name and logs the app's events.
 */
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        return platforms.computeIfAbsent(name, Platform::new);
    }

    public static void logDemoEvent(int event, Platform platform) {
        Log.d("ShareSDK", "event " + event + " on " + platform.getName());
    }
}
