/*
 * When a track finishes, rewinds the player to the music's trim-in point and restarts it if the
 * music is prepared and the app is in the foreground.
 */
package app.video.ui;

import android.media.MediaPlayer;

import com.drabetro.client.video.data.MusicInfo;
import com.drabetro.client.video.utils.Util;

import app.video.ui.player.AudioPlayer;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer owner;

    public PlaybackCompletionListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        MusicInfo musicInfo = owner.currentMusic;
        if (musicInfo != null) {
            // Trim-in divided by 1000 gives the millisecond position that seekTo takes; for
            // example, 2,500,000 gives 2500. A start of zero skips the seek.
            int start = (int) musicInfo.getTrimIn() / 1000;
            if (start > 0) {
                owner.mediaPlayer.seekTo(start);
            }
            if (owner.currentMusic.isPrepare() && !Util.isBackground(owner.context)) {
                owner.startPlay();
            }
        }
    }
}
