/*
 * Handles the reply to a content report filed from the share dialog by showing a success or
 * failure toast. The dialog is dismissed on every path except when llShareRoot is null.
 */
package app.share.dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.share.ShareDialogActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.api.CollectionService;

public final class ShareReportCallback implements CollectionService.ResultCallback {
    public final ShareDialogActivity activity;

    public ShareReportCallback(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        try {
            // When the binding's root is null the method returns before any toast or dismiss call.
            if (activity.binding.llShareRoot == null) {
                return;
            }
            JSONObject resultObject = JSON.parseObject(result);
            int code = resultObject.getIntValue("code");
            // Codes 0 and 50005 both count as success. Any other code, or an exception thrown
            // while parsing, falls through to the failure toast below.
            if (code == 0 || code == 50005) {
                String data = resultObject.getString("data");
                CustomToastUtils.show(activity.activity, activity.getString(R.string.report_success));
                activity.dismissWithTransition();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CustomToastUtils.show(activity.activity, activity.getString(R.string.report_fail));
        activity.dismissWithTransition();
    }
}
