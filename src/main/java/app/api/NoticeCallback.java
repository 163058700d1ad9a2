/*
 * Reports a string request's outcome to a notice callback by casting it to
 * SystemNoticeResultHandler. It calls handleResult with false and the message, or true and the
 * body.
 */
package app.api;

import android.content.Context;

import app.notice.SystemNoticeResultHandler;
import com.drabetro.client.ui.notice.SystemNoticePresenter;

public class NoticeCallback extends NetSubscriber<String> {
        /**
         * Must be a SystemNoticeResultHandler, or both handlers throw ClassCastException.
         */
        public final SystemNoticePresenter.Callback callback;

        public NoticeCallback(NoticeHolder holder, Context context, SystemNoticePresenter.Callback callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        public void onFailure(String message) {
            ((SystemNoticeResultHandler) this.callback).handleResult(false, message);
        }

        @Override
        public void onSuccess(String result) {
            ((SystemNoticeResultHandler) this.callback).handleResult(true, result);
        }
    }
