/*
 * Starts PlayerActivity for the release form's video, passing videoUrl as an extra and letting
 * AnimationUtil launch it.
 */
package app.contribute.release;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.player.PlayerActivity;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.client.utils.AnimationUtil;

public final class VideoPlayClickListener implements View.OnClickListener {

    private final ContributeReleaseActivity activity;

    public VideoPlayClickListener(ContributeReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ContributeReleaseActivity a = activity;
        Intent intent = new Intent(a.activity, PlayerActivity.class);
        // Only videoUrl is sent, so videoPath and videoUri are not passed. After
        // ClearVideoClickListener runs, this extra is an empty string.
        intent.putExtra("videoUrl", a.videoUrl);
        AnimationUtil.setActivityAnimation(a.activity, intent, 0);
    }
}
