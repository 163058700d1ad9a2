package app.share.dialog;

import com.drabetro.client.ui.share.ShareDialogActivity;

import app.config.AppConfigManager;

public final class ShareDataEmitter implements o.e_2.a {
    public final ShareDialogActivity activity;

    public ShareDataEmitter(ShareDialogActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits the login setting for this activity through onNext only; it never completes the
     * stream.
     */
    @Override
    public final void call(Object o) {
        o.f_2 emitter = (o.k_2) o;
        emitter.onNext(AppConfigManager.getInstance().getLoginSetting(activity));
    }
}
