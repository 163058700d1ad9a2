/*
 * Single shared audio previewer built on MediaPlayer. getInstance keeps one instance bound to the
 * application context. startPlay starts playback together with a repeating 100 ms timer task.
 * handleMessage, on the main thread, keeps playback inside the trim range, and release tears down
 * the timer and the player. The Listener, if set, hears about starts and releases.
 */
package app.video.ui.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.drabetro.client.video.data.MusicInfo;

import java.util.Timer;

import app.video.ui.PlaybackProgressTask;

/**
 * The one preview player of the music list. SelectMusicActivity loads currentMusic into
 * mediaPlayer; it starts once prepared, and while it plays a timer checks it every 100 ms, bringing
 * it back to the trim in point when it passes the trim out point.
 */
public class AudioPlayer implements Handler.Callback {
    private static AudioPlayer instance;
    public final Context context;
    public MediaPlayer mediaPlayer;
    public MusicInfo currentMusic;
    public Listener listener;
    public Timer timer;
    /**
     * Bound to the main looper with this object as its callback, so messages sent to it run
     * handleMessage on the main thread, whatever thread sends them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    public AudioPlayer(Context context) {
        this.context = context;
    }

    public static synchronized AudioPlayer getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the singleton holds no
            // activity. Later calls ignore their argument.
            instance = new AudioPlayer(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Starts the loaded music once it is prepared.
     */
    public void play() {
        // Does nothing while no music is loaded or it is not yet prepared.
        if (currentMusic != null && currentMusic.isPrepare()) {
            startPlay();
        }
    }

    public void startPlay() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
        // Any earlier timer is cancelled first, so repeated starts never leave two tasks running.
        stopTimer();
        timer = new Timer();
        // The task first runs at once (delay 0), then every 100 ms on the Timer's own background
        // thread.
        timer.schedule(new PlaybackProgressTask(this), 0, 100);
        if (listener != null) {
            listener.onPlay(this);
        }
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void release() {
        stopTimer();
        if (mediaPlayer != null) {
            try {
                // MediaPlayer.stop throws IllegalStateException in states where stopping is not
                // allowed. That is ignored so the player is still released.
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clearing currentMusic also makes play a no-op until a new track is loaded.
        currentMusic = null;
        if (listener != null) {
            listener.onRelease(this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0 && mediaPlayer != null && currentMusic != null
                && mediaPlayer.getCurrentPosition() * 1000L >= currentMusic.getTrimOut()) {
            mediaPlayer.seekTo((int) (currentMusic.getTrimIn() / 1000));
        }
        // Returning true marks every message as handled, including those with another what value.
        return true;
    }

    public interface Listener {
        void onPlay(AudioPlayer player);

        void onPause(AudioPlayer player);

        void onRelease(AudioPlayer player);

        void onSeekComplete(AudioPlayer player);

        void onVolumeChange(int volume);

        void onVolumeDownStart();

        void onVolumeDownStop();

        void onCompletion(AudioPlayer player);

        void onPreparedPlay(AudioPlayer player);
    }
}
