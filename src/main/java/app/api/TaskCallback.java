/*
 * Has no listener. A successful body goes to TaskTipHelper.TaskResult with the collection
 * service's context, and failures are ignored.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.utils.TaskTipHelper;

public class TaskCallback extends NetSubscriber<String> {
        /**
         * Supplies the context for the task tip, so it must be non-null.
         */
        public final CollectionService service;

        public TaskCallback(CollectionService service, Context context) {
            super(context);
            this.service = service;
        }

        @Override
        public void onFailure(String message) {
        }

        @Override
        public void onSuccess(String result) {
            TaskTipHelper.TaskResult(this.service.context, result);
        }
    }
