/*
 * Stores a given Context and a static instance slot, and declares the one-string listener used by
 * AuthCallback and AuthTokenCallback.
 */
package app.api;

import android.content.Context;

public class CallbackHolder {
        public static CallbackHolder instance;
        public Context context;

        public CallbackHolder(Context context) {
            this.context = context;
        }

        public interface ResultListener {
            void onResult(String result);
        }
    }
