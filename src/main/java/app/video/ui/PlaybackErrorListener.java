/*
 * Shows a short play-error toast for any media player error.
 */
package app.video.ui;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.lorsatec.www.R;

import app.video.ui.player.AudioPlayer;

public class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayer owner;

    public PlaybackErrorListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(owner.context, owner.context.getString(R.string.play_error), Toast.LENGTH_SHORT).show();
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
