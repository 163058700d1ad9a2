/*
 * Delivers a string request's failure message or success body to a comment listener. It casts the
 * listener to LiveDetailDataCallback and calls its onResult.
 */
package app.api;

import android.content.Context;

import app.live.detail.LiveDetailDataCallback;

public class CommentCallback extends NetSubscriber<String> {
        /**
         * Must be a LiveDetailDataCallback. Any other CommentListener makes both handlers throw
         * ClassCastException.
         */
        public final CommentHolder.CommentListener callback;

        public CommentCallback(CommentHolder holder, Context context, CommentHolder.CommentListener callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        public void onFailure(String message) {
            ((LiveDetailDataCallback) this.callback).onResult(message);
        }

        @Override
        public void onSuccess(String result) {
            ((LiveDetailDataCallback) this.callback).onResult(result);
        }
    }
