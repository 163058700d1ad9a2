/*
 * Stores the given Context alongside a static instance field that starts out null.
 */
package app.api;

import android.content.Context;

public class TaskCenterHolder {
        public static TaskCenterHolder instance;
        public Context context;

        public TaskCenterHolder(Context context) {
            this.context = context;
        }
    }
