/*
 * Stores the given Context alongside a static instance field that starts out null.
 */
package app.api;

import android.content.Context;

public class NoticeHolder {
        public static NoticeHolder instance;
        public Context context;

        public NoticeHolder(Context context) {
            this.context = context;
        }
    }
