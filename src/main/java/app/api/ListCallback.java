/*
 * Delivers a string request's failure message or body to a list listener. It casts the listener to
 * HonorListCallback and calls its onResult.
 */
package app.api;

import android.content.Context;

import app.honor.HonorListCallback;

public class ListCallback extends NetSubscriber<String> {
        /**
         * Must be a HonorListCallback, or both handlers throw ClassCastException.
         */
        public final ListHolder.ListListener callback;

        public ListCallback(ListHolder holder, Context context, ListHolder.ListListener callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        public void onFailure(String message) {
            ((HonorListCallback) this.callback).onResult(message);
        }

        @Override
        public void onSuccess(String result) {
            ((HonorListCallback) this.callback).onResult(result);
        }
    }
