/*
 * Removes the chosen video from the release form. It swaps the delete and play icons for the
 * add-video prompt, resets the three video fields, and paints the preview with the placeholder
 * background color.
 */
package app.contribute.release;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.drabetro.client.databinding.ContributeReleaseLayoutBinding;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.lorsatec.www.R;

public final class ClearVideoClickListener implements View.OnClickListener {

    private final ContributeReleaseActivity activity;

    public ClearVideoClickListener(ContributeReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ContributeReleaseActivity a = activity;
        ContributeReleaseLayoutBinding binding = (ContributeReleaseLayoutBinding) a.binding;
        a.hideViews(new View[]{binding.ivDelete, binding.ivPlay});
        a.showViews(new View[]{binding.tvAddVideo, binding.tvAddVideoText});

        // The two paths are reset to empty strings, while the URI is reset to null.
        a.videoUrl = "";
        a.videoPath = "";
        a.videoUri = null;
        binding.ivVideo.setEnabled(true);

        // Loading the color resource through Glide replaces any earlier image request on this
        // view. The background color then covers the same area.
        com.bumptech.glide.Glide.with(a).load(R.color.fiveLevelsBackground).into(binding.ivVideo);
        binding.ivVideo.setBackgroundColor(
                ContextCompat.getColor(a, R.color.fiveLevelsBackground));
    }
}
