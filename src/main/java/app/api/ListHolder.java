/*
 * Stores a given Context and declares ListListener, an empty interface that ListCallback casts to
 * a concrete type.
 */
package app.api;

import android.content.Context;

public class ListHolder {
        public static ListHolder instance;
        public Context context;

        public interface ListListener {
        }

        public ListHolder(Context context) {
            this.context = context;
        }
    }
