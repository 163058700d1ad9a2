/*
 * Clears the chosen topic on the release form, undoing TaskSelectListener. selectedTask becomes
 * null, the topic row is hidden, the hint is shown again and the selection view is reset.
 */
package app.contribute.release;

import android.view.View;

import com.drabetro.client.databinding.ContributeReleaseLayoutBinding;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;

public final class TopicClearClickListener implements View.OnClickListener {

    private final ContributeReleaseActivity activity;

    public TopicClearClickListener(ContributeReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ContributeReleaseActivity a = activity;
        // With selectedTask null, the next TaskSelectDialog opens with no preselected task.
        a.selectedTask = null;
        ((ContributeReleaseLayoutBinding) a.binding).rlTopicName.setVisibility(View.GONE);
        ((ContributeReleaseLayoutBinding) a.binding).tvTopicHint.setVisibility(View.VISIBLE);
        ((ContributeReleaseLayoutBinding) a.binding).taskSelectView.resetView();
    }
}
