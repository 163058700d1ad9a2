/*
 * Click handler that finishes the ReplyCommentActivity it holds, closing the reply screen without
 * submitting anything typed.
 */
package comment.ui;

import android.view.View;

import com.drabetro.client.ui.comment.ReplyCommentActivity;

public final class ReplyActivityCloseListener implements View.OnClickListener {
    public final ReplyCommentActivity activity;

    public ReplyActivityCloseListener(ReplyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
