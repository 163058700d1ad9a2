/*
 * Timer task that signals the owner's handler with message 0 while the owner's player is playing.
 */
package app.video.ui;

import android.media.MediaPlayer;

import java.util.TimerTask;

import app.video.ui.player.AudioPlayer;

public class PlaybackProgressTask extends TimerTask {
    public final AudioPlayer owner;

    public PlaybackProgressTask(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MediaPlayer mediaPlayer = owner.mediaPlayer;
        // No message is sent when the player is null or not playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            owner.handler.sendEmptyMessage(0);
        }
    }
}
