/*
 * View contract for the reply screen, told whether the submission succeeded.
 */
package comment.ui;

import app.common.mvp.DialogCallback;

public interface ReplyView extends DialogCallback {
    void showReplyResult(boolean success);
}
