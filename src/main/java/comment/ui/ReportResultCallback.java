/*
 * Shows a toast for the outcome of a comment report. Accepted codes produce the success text. Any
 * other code, or a parsing exception, falls through to the failure text, so exactly one toast
 * appears per response.
 */
package comment.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.api.CollectionService;

public final class ReportResultCallback implements CollectionService.ResultCallback {
    public final CommentReplyDialog dialog;

    public ReportResultCallback(CommentReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(String json) {
        CommentReplyDialog dialog = this.dialog;
        try {
            JSONObject obj = JSON.parseObject(json);
            int code = obj.getIntValue("code");
            // code 50005 is reported as success as well
            if (code == 0 || code == 50005) {
                obj.getString("data");
                CustomToastUtils.show(dialog.context, dialog.context.getString(R.string.report_success));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached both for rejected codes and for exceptions caught above.
        CustomToastUtils.show(dialog.context, dialog.context.getString(R.string.report_fail));
    }
}
