/*
 * Holds a Context for request objects and declares ResultCallback, through which the subscribers
 * deliver raw response text.
 */
package comment.ui;

import android.content.Context;

public class CommentRequest {
    public static CommentRequest instance;
    public Context context;

    public CommentRequest(Context context) {
        this.context = context;
    }

    public interface ResultCallback {
        void onResult(String result);
    }
}
