/*
 * Keeps the Context it is given beside a static instance field that starts out null.
 */
package app.api;

import android.content.Context;

public class SessionHolder {
        public static SessionHolder instance;
        public Context context;

        public SessionHolder(Context context) {
            this.context = context;
        }
    }
