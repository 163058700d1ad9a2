/*
 * RxJava OnSubscribe that emits the login setting read from AppConfigManager for the activity on
 * each subscription; it never calls onCompleted, so subscribers get one value.
 */
package app.share.dialog;

import com.drabetro.client.ui.share.ShareDialogActivity;

import app.config.AppConfigManager;

public final class ShareDataEmitter implements rx.Observable.OnSubscribe {
    public final ShareDialogActivity activity;

    public ShareDataEmitter(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        rx.Observer emitter = (rx.Subscriber) o;
        emitter.onNext(AppConfigManager.getInstance().getLoginSetting(activity));
    }
}
