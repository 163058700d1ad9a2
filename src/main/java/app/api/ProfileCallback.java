/*
 * Reports a string request's outcome to a profile listener by casting it to
 * SharePresenterCallback. It calls handleResponse with false and the message, or true and the
 * body.
 */
package app.api;

import android.content.Context;

import app.share.dialog.SharePresenterCallback;

public class ProfileCallback extends NetSubscriber<String> {
        /**
         * Must be a SharePresenterCallback, or both handlers throw ClassCastException.
         */
        public final TaskHolder.ProfileListener callback;

        public ProfileCallback(TaskHolder holder, Context context, TaskHolder.ProfileListener callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        public void onFailure(String message) {
            ((SharePresenterCallback) this.callback).handleResponse(false, message);
        }

        @Override
        public void onSuccess(String result) {
            ((SharePresenterCallback) this.callback).handleResponse(true, result);
        }
    }
