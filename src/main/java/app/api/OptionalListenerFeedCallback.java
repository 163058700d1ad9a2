/*
 * Sends a string request's outcome to a CollectionService.ResultCallback if one was supplied,
 * using one onResult for failure text and response body alike.
 */
package app.api;

import android.content.Context;

public class OptionalListenerFeedCallback extends NetSubscriber<String> {
        /**
         * Null is allowed here, because each handler checks before calling it.
         */
        public final CollectionService.ResultCallback callback;

        public OptionalListenerFeedCallback(CollectionService service, Context context, CollectionService.ResultCallback callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        public void onFailure(String message) {
            if (this.callback != null) {
                this.callback.onResult(message);
            }
        }

        @Override
        public void onSuccess(String result) {
            if (this.callback != null) {
                this.callback.onResult(result);
            }
        }
    }
