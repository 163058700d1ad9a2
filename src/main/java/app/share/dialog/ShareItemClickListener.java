/*
 * Handles a tap on a share-grid item by switching on the item's type. For types 1 through 5 it
 * shares the image through the activity's shareImage when the reporter card or a poster is
 * showing; otherwise it shares a link card through a ShareHelper method and dismisses the dialog.
 * Type 6 copies the share URL, 7 files a content report whose reply ShareReportCallback handles,
 * and 9 builds or fetches the poster. Types 8, 10 and 11 go through checkStoragePermission, and a
 * type not listed does nothing.
 */
package app.share.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.ShareModuleEntity;
import com.drabetro.client.ui.share.ShareDialogActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ShareHelper;
import com.lorsatec.www.R;

import app.api.CollectionService;

public final class ShareItemClickListener implements OnItemClickListener {
    public final ShareDialogActivity activity;

    public ShareItemClickListener(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        ShareModuleEntity moduleEntity = activity.shareAdapter.getItem(position);
        switch (moduleEntity.type) {
            case 1 -> {
                // Only types 1 and 2 call reportShare, and they call it before any branch, so the
                // report is sent whether an image or a link is shared.
                activity.reportShare(3);
                // The three flags are checked in turn but each leads to the same shareImage call.
                // Its argument differs from the item type: here type 1 passes 3.
                if (activity.reporterCardShown) {
                    activity.shareImage(3);
                    return;
                }
                if (activity.defaultPosterShown) {
                    activity.shareImage(3);
                    return;
                }
                if (activity.honorPosterShown) {
                    activity.shareImage(3);
                    return;
                }
                // Link-card fallback: the thumbnail defaults to shareParams.thumb with type -1. A
                // non-empty imageUrl replaces it and sets type to 2, so a tap on type 8 earlier,
                // which sets imageUrl to the invite QR code, changes what is sent here.
                String thumb = activity.shareParams.thumb;
                int type = -1;
                if (!TextUtils.isEmpty(activity.imageUrl)) {
                    thumb = activity.imageUrl;
                    type = 2;
                }
                ShareHelper.getInstance(activity.activity).shareWechat(activity.shareParams.shareUrl, thumb, activity.shareParams.title, activity.shareParams.desc, type);
                // Only the link path dismisses the dialog here; the shareImage branches return
                // early without dismissing.
                activity.dismissWithTransition();
            }
            case 2 -> {
                activity.reportShare(4);
                if (activity.reporterCardShown) {
                    activity.shareImage(4);
                    return;
                }
                if (activity.defaultPosterShown) {
                    activity.shareImage(4);
                    return;
                }
                if (activity.honorPosterShown) {
                    activity.shareImage(4);
                    return;
                }
                String thumb = activity.shareParams.thumb;
                int type = -1;
                if (!TextUtils.isEmpty(activity.imageUrl)) {
                    thumb = activity.imageUrl;
                    type = 2;
                }
                ShareHelper.getInstance(activity.activity).shareWechatMoments(activity.shareParams.shareUrl, thumb, activity.shareParams.title, activity.shareParams.desc, type);
                activity.dismissWithTransition();
            }
            // Types 4, 5 and 3 repeat the same flow without a reportShare call. Their shareImage
            // arguments are 1, 2 and 5 respectively.
            case 4 -> {
                if (activity.reporterCardShown) {
                    activity.shareImage(1);
                    return;
                }
                if (activity.defaultPosterShown) {
                    activity.shareImage(1);
                    return;
                }
                if (activity.honorPosterShown) {
                    activity.shareImage(1);
                    return;
                }
                String thumb = activity.shareParams.thumb;
                int type = -1;
                if (!TextUtils.isEmpty(activity.imageUrl)) {
                    thumb = activity.imageUrl;
                    type = 2;
                }
                ShareHelper.getInstance(activity.activity).shareQQ(activity.shareParams.shareUrl, thumb, activity.shareParams.title, activity.shareParams.desc, type);
                activity.dismissWithTransition();
            }
            case 5 -> {
                if (activity.reporterCardShown) {
                    activity.shareImage(2);
                    return;
                }
                if (activity.defaultPosterShown) {
                    activity.shareImage(2);
                    return;
                }
                if (activity.honorPosterShown) {
                    activity.shareImage(2);
                    return;
                }
                String thumb = activity.shareParams.thumb;
                int type = -1;
                if (!TextUtils.isEmpty(activity.imageUrl)) {
                    thumb = activity.imageUrl;
                    type = 2;
                }
                ShareHelper.getInstance(activity.activity).shareQZone(activity.shareParams.shareUrl, thumb, activity.shareParams.title, activity.shareParams.desc, type);
                activity.dismissWithTransition();
            }
            case 3 -> {
                if (activity.reporterCardShown) {
                    activity.shareImage(5);
                    return;
                }
                if (activity.defaultPosterShown) {
                    activity.shareImage(5);
                    return;
                }
                if (activity.honorPosterShown) {
                    activity.shareImage(5);
                    return;
                }
                String thumb = activity.shareParams.thumb;
                int type = -1;
                if (!TextUtils.isEmpty(activity.imageUrl)) {
                    thumb = activity.imageUrl;
                    type = 2;
                }
                ShareHelper.getInstance(activity.activity).shareSinaWeibo(activity.shareParams.shareUrl, thumb, activity.shareParams.title, activity.shareParams.desc, type);
                activity.dismissWithTransition();
            }
            case 6 -> {
                // Copies the share URL, using the URL as both the clip label and its text, then
                // shows a toast and closes the dialog.
                ClipboardManager clipboard = (ClipboardManager) activity.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(activity.shareParams.shareUrl, activity.shareParams.shareUrl);
                clipboard.setPrimaryClip(clip);
                CustomToastUtils.show(activity.activity, R.string.copied_hint);
                activity.dismissWithTransition();
            }
            case 7 -> {
                // Report type is 2 when commentId is non-empty and 1 otherwise. This branch does
                // not dismiss the dialog; ShareReportCallback does that once the reply arrives.
                int reportType = TextUtils.isEmpty(activity.shareParams.commentId) ? 1 : 2;
                CollectionService.getInstance(activity.activity).reportContent(activity.shareParams.apiReport,
                    activity.shareParams.isMp, reportType, activity.shareParams.id, new ShareReportCallback(activity));
            }
            case 9 -> {
                // With showGarriVia the reporter card is filled locally, with no request and no
                // progress dialog. Otherwise onResourceReady in SharePosterTarget cancels the
                // dialog shown here.
                if (activity.shareParams.showGarriVia) {
                    activity.fillReporterCard();
                    // loadShareOptions(true) is the same call SharePosterTarget makes when a
                    // fetched poster is ready, so the local path and the fetched path end the same
                    // way.
                    activity.loadShareOptions(true);
                } else {
                    // The cast requires the activity's presenter to implement
                    // SharePosterPresenter, or a ClassCastException is thrown.
                    activity.progressDialog.show();
                    ((SharePosterPresenter)activity.presenter).loadPoster(
                        activity.shareParams.apiPoster, activity.shareParams.id, activity.shareParams.contentType,
                        activity.shareParams.isMp, activity.shareParams.menuId);
                }
            }
            // Types 10 and 11 go straight to the permission check and leave imageUrl as it is.
            case 10 -> activity.checkStoragePermission();
            case 11 -> activity.checkStoragePermission();
            case 8 -> {
                // imageUrl is set before the permission check, so code that later reads imageUrl
                // gets the invite QR code. The value stays set after this tap.
                activity.imageUrl = activity.shareParams.inviteQrcode;
                activity.checkStoragePermission();
            }
        }
    }
}
