/*
 * Passes a string request's result to an IntegralPresenter.Callback with a success flag: false
 * with the failure message, or true with the response body.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.ui.integral.IntegralPresenter;

public class IntegralCallback extends NetSubscriber<String> {
        /**
         * Not null-checked, so it must be set.
         */
        public final IntegralPresenter.Callback callback;

        public IntegralCallback(IntegralHolder holder, Context context, IntegralPresenter.Callback callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        public void onFailure(String message) {
            this.callback.onResult(false, message);
        }

        @Override
        public void onSuccess(String result) {
            this.callback.onResult(true, result);
        }
    }
