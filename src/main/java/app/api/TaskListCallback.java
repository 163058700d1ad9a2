/*
 * Forwards a search request's failure message or body to a SearchListener. On success it also
 * passes the body to TaskTipHelper.TaskListResult with the service's context.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.utils.TaskTipHelper;

public class TaskListCallback extends NetSubscriber<String> {
        public final SearchService.SearchListener callback;
        public final SearchService service;

        public TaskListCallback(SearchService service, Context context, SearchService.SearchListener callback) {
            super(context);
            this.service = service;
            this.callback = callback;
        }

        @Override
        public void onFailure(String message) {
            this.callback.onResult(message);
        }

        @Override
        public void onSuccess(String result) {
            // The listener runs first, so an exception it throws skips the task tip.
            this.callback.onResult(result);
            TaskTipHelper.TaskListResult(this.service.context, result);
        }
    }
