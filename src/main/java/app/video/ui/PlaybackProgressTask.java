package app.video.ui;

import android.media.MediaPlayer;

import java.util.TimerTask;

public class PlaybackProgressTask extends TimerTask {
    public final MusicPlayer owner;

    public PlaybackProgressTask(MusicPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the timer thread and posts message 0 to the handler only while playing.
        MediaPlayer mediaPlayer = owner.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            owner.handler.sendEmptyMessage(0);
        }
    }
}
