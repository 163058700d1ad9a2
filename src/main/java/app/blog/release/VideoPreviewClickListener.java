/*
 * Click handler that opens PlayerActivity to preview the local video, passing activity.videoPath
 * as "videoUrl" and starting it through AnimationUtil.setActivityAnimation with argument 0.
 */
package app.blog.release;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.player.PlayerActivity;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.utils.AnimationUtil;

public final class VideoPreviewClickListener implements View.OnClickListener {
    public final BlogReleaseActivity activity;

    @Override
    public final void onClick(View view) {
        BlogReleaseActivity activity = this.activity;
        Intent intent = new Intent(activity.activity, PlayerActivity.class);
        intent.putExtra("videoUrl", activity.videoPath);
        AnimationUtil.setActivityAnimation(activity.activity, intent, 0);
    }

    public VideoPreviewClickListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
