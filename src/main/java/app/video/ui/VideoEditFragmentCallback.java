package app.video.ui;

import com.drabetro.client.video.VideoEditActivity;

import app.video.ui.edit.EditPanel;

/**
 * Edit panel listener bound to a single video edit activity.
 */
public class VideoEditFragmentCallback implements EditPanel.Listener {
    public final VideoEditActivity activity;

    public VideoEditFragmentCallback(VideoEditActivity activity) {
        this.activity = activity;
    }
}
