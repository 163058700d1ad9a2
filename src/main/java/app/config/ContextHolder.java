/*
 * Wraps one Context; the static instance slot starts null.
 */
package app.config;

import android.content.Context;

public class ContextHolder
{
    public static ContextHolder instance;
    public Context context;

    public ContextHolder(Context context)
    {
        this.context = context;
    }
}
