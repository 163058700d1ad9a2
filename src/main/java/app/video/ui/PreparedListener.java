/*
 * Once the media player is prepared, flags the current music as prepared, seeks to its trim-in
 * point, and starts playback if auto-play was requested and the app is in the foreground.
 */
package app.video.ui;

import android.media.MediaPlayer;

import com.drabetro.client.video.data.MusicInfo;
import com.drabetro.client.video.utils.Util;

import app.video.ui.player.AudioPlayer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer owner;
    public final boolean autoPlay;

    public PreparedListener(AudioPlayer owner, boolean autoPlay) {
        this.owner = owner;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        MusicInfo musicInfo = owner.currentMusic;
        if (musicInfo != null) {
            // Setting the prepared flag here is what lets the completion listener restart this
            // track later.
            musicInfo.setPrepare(true);
            owner.mediaPlayer.seekTo((int) owner.currentMusic.getTrimIn() / 1000);
        }
        // This check sits outside the null test, so playback can start even with no current music.
        if (!Util.isBackground(owner.context) && autoPlay) {
            owner.startPlay();
        }
    }
}
