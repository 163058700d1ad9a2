/*
 * Stores a given Context and declares ProfileListener, an empty interface that ProfileCallback
 * casts to a concrete type.
 */
package app.api;

import android.content.Context;

public class TaskHolder {
        public static TaskHolder instance;
        public Context context;

        public interface ProfileListener {
        }

        public TaskHolder(Context context) {
            this.context = context;
        }
    }
