/*
 * Builds the list of share options from a SettingEntity and installs it in the activity's share
 * adapter. Each enabled platform flag adds its types. Then exactly one of type 6 or type 8 is
 * added, and type 7 is added when hasReportBtn is set. A null setting leaves the adapter
 * untouched.
 */
package app.share.dialog;

import android.text.TextUtils;

import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.client.ui.share.ShareDialogActivity;

import app.util.CommonUtils;

public final class ShareSettingsConsumer implements rx.functions.Action1 {
    public final ShareDialogActivity activity;

    public ShareSettingsConsumer(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        SettingEntity value = (SettingEntity) o;
        int index = ShareDialogActivity.DEFAULT_INDEX;

        if (value != null) {
            if (value.isWechat) {
                // addShareModule is called in the order 1, 2, 4, 5, 3, then 6 or 8, then 7; with
                // all flags on, no invite code and no report button, that is 1, 2, 4, 5, 3, 6.
                CommonUtils.addShareModule(1, activity.shareModules);
                CommonUtils.addShareModule(2, activity.shareModules);
            }

            if (value.isQQ) {
                CommonUtils.addShareModule(4, activity.shareModules);
                CommonUtils.addShareModule(5, activity.shareModules);
            }

            if (value.isWeibo) {
                CommonUtils.addShareModule(3, activity.shareModules);
            }
            // An empty or null inviteQrcode adds type 6. Otherwise type 8 is added, which
            // ShareItemClickListener handles by putting the QR code into imageUrl.
            if (TextUtils.isEmpty(activity.shareParams.inviteQrcode)) {
                CommonUtils.addShareModule(6, activity.shareModules);
            } else {
                CommonUtils.addShareModule(8, activity.shareModules);
            }
            if (activity.shareParams.hasReportBtn) {
                CommonUtils.addShareModule(7, activity.shareModules);
            }
            activity.shareAdapter.setNewInstance(activity.shareModules);
        }
    }
}
