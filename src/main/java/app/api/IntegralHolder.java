/*
 * Stores the given Context beside a static instance field that starts out null.
 */
package app.api;

import android.content.Context;

public class IntegralHolder {
        public static IntegralHolder instance;
        public Context context;

        public IntegralHolder(Context context) {
            this.context = context;
        }
    }
