/*
 * Reports a string request's outcome to a grade listener by casting it to GradeDetailCallback. It
 * calls onResult with false and the message, or with true and the body.
 */
package app.api;

import android.content.Context;

import app.level.GradeDetailCallback;
import com.drabetro.client.ui.level.MyGradePresenter;

public class GradeCallback extends NetSubscriber<String> {
        /**
         * Must be a GradeDetailCallback, or both handlers throw ClassCastException.
         */
        public final MyGradePresenter.GradeResultListener callback;

        public GradeCallback(SessionHolder holder, Context context, MyGradePresenter.GradeResultListener callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        public void onFailure(String message) {
            ((GradeDetailCallback) this.callback).onResult(false, message);
        }

        @Override
        public void onSuccess(String result) {
            ((GradeDetailCallback) this.callback).onResult(true, result);
        }
    }
