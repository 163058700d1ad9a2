/*
 * Runnable that calls start on the reply activity's keyboardProvider when run.
 */
package comment.ui;

import com.drabetro.client.ui.comment.ReplyCommentActivity;

public final class ReplyStartRunnable implements Runnable {
    public final ReplyCommentActivity activity;

    public ReplyStartRunnable(ReplyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.keyboardProvider.start();
    }
}
