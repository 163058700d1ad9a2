/*
 * Submit handler of the reply screen. It validates the typed text, uses the activity's sending
 * flag to block double sends, then asks the presenter to submit the reply for the activity's
 * comment.
 */
package comment.ui;

import android.text.TextUtils;
import android.view.View;

import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

public final class ReplySubmitListener implements View.OnClickListener {
    public final ReplyCommentActivity activity;

    public ReplySubmitListener(ReplyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReplyCommentActivity activity = this.activity;
        String content = activity.binding.etCommentContent.getText().toString();
        // Empty text and a missing target share the same content-empty toast.
        if (TextUtils.isEmpty(content) || activity.comment == null) {
            CustomToastUtils.show(activity.activity, R.string.content_cannot_null);
            return;
        }
        if (activity.sending) {
            return;
        }
        // The flag is set here and never cleared in this class, so further taps are ignored until
        // something else resets it.
        activity.sending = true;

        ((ReplyPresenter) activity.presenter).submitReply(
                activity.apiPath,
                activity.comment.isMp,
                activity.comment.contentId,
                activity.comment.gid,
                activity.comment.commentType,
                content,
                null
        );
    }
}
