/*
 * Reports a string request to a TaskCenterPresenter.Callback as a flag plus text: false with the
 * failure message, true with the body on success.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.ui.taskcenter.TaskCenterPresenter;

public class TaskCenterFetchCallback extends NetSubscriber<String> {
        /**
         * Required, since neither handler null-checks it.
         */
        public final TaskCenterPresenter.Callback callback;

        public TaskCenterFetchCallback(TaskCenterHolder holder, Context context, TaskCenterPresenter.Callback callback) {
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
