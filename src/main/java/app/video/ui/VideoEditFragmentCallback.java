package app.video.ui;

import android.os.Bundle;
import android.view.View;

import com.drabetro.client.video.CaptionActivity;
import com.drabetro.client.video.SelectMusicActivity;
import com.drabetro.client.video.ThemeActivity;
import com.drabetro.client.video.TrimActivity;
import com.drabetro.client.video.VideoEditActivity;

import app.video.core.ui.edit.EditDataManager;
import app.video.ui.edit.EditPanel;

/**
 * Edit panel listener bound to a single video edit activity: the tools trim, theme, music and
 * caption open their screens for the results the activity handles (1002, 1001, 1007, 1005).
 */
public class VideoEditFragmentCallback implements EditPanel.Listener {
    public final VideoEditActivity activity;

    public VideoEditFragmentCallback(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            VideoEditActivity.jumpToActivityForResult(activity, TrimActivity.class, 1002, null);
        } else if (position == 1) {
            VideoEditActivity.jumpToActivityForResult(activity, ThemeActivity.class, 1001, null);
        } else if (position == 2) {
            // The music screen offers "no music" only when music is set.
            Bundle bundle = new Bundle();
            bundle.putBoolean("hasMusic", !EditDataManager.getInstance().musicInfos.isEmpty());
            VideoEditActivity.jumpToActivityForResult(activity, SelectMusicActivity.class, 1007, bundle);
        } else if (position == 3) {
            VideoEditActivity.jumpToActivityForResult(activity, CaptionActivity.class, 1005, null);
        }
    }
}
