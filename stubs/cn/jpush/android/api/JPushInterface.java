/*
 * Stand-in for JPush (cn.jpush.android.api.JPushInterface), the push SDK, which is not served: it
 * gives the device a registration id, kept on the device, and keeps the alias the app sets for the
 * signed-in user, under which the push server would address it.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    /** The alias the device is registered under, or null. */
    public static String alias;

    /** Registers the device with the push service, which gives it its registration id. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = preferences.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            preferences.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        // The alias is only stored here, and the sequence is ignored: no server call and no result
        // to a receiver as in JPush.
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
