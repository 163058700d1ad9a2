/*
 * Click handler that removes the chosen task: it nulls the activity's task, hides the task row,
 * shows the "select task" prompt again and resets the task picker view. With task null, publishing
 * sends an empty topic id.
 */
package app.blog.release;

import android.view.View;

import com.drabetro.client.databinding.ActivityBlogReleaseBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;

public final class TaskClearClickListener implements View.OnClickListener {
    public final BlogReleaseActivity activity;

    @Override
    public final void onClick(View view) {
        BlogReleaseActivity activity = this.activity;
        activity.task = null;
        ((ActivityBlogReleaseBinding) activity.binding).llTask.setVisibility(View.GONE);
        ((ActivityBlogReleaseBinding) activity.binding).tvSelectTask.setVisibility(View.VISIBLE);
        ((ActivityBlogReleaseBinding) activity.binding).taskSelectView.resetView();
    }

    public TaskClearClickListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
