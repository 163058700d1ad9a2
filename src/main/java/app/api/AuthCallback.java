/*
 * Forwards both outcomes of a string request to a CallbackHolder.ResultListener as one string,
 * with no flag marking failure or success.
 */
package app.api;

import android.content.Context;

public class AuthCallback extends NetSubscriber<String> {
        /**
         * Never null-checked, so a null listener throws when a reply arrives.
         */
        public final CallbackHolder.ResultListener callback;

        public AuthCallback(CollectionService service, Context context, CallbackHolder.ResultListener callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        public void onFailure(String message) {
            this.callback.onResult(message);
        }

        @Override
        public void onSuccess(String result) {
            this.callback.onResult(result);
        }
    }
