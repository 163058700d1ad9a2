/*
 * Holds one Context passed to the constructor and a static instance slot.
 */
package app.api;

import android.content.Context;

public class ServiceContextHolder {
    public static ServiceContextHolder instance;
    public Context context;

    public ServiceContextHolder(Context context) {
        this.context = context;
    }
}
