/*
 * Lets the user pick a background track from a list fragment, previewing it through the shared
 * AudioPlayer singleton, and returns the choice as a "select_music" extra. initData loads local,
 * reserved and remote music assets only when the network is up, and initView adds the list
 * fragment. initPresenter hooks the player's events so list rows refresh when a track is prepared
 * or completes. toggleMusic pauses the current track or loads and starts a new one, and
 * finishWithMusic trims the selection, returns it and releases the player, which onStop only
 * pauses.
 */
package com.drabetro.client.video;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.data.MusicInfo;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.ToastUtil;
import com.drabetro.client.video.utils.asset.NvAssetManager;
import com.drabetro.client.video.utils.asset.NvHttpRequest;
import com.drabetro.client.video.view.EditTitleBar;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import app.video.ui.player.callback.TitleBarListener;
import app.video.ui.player.AudioPlayer;
import app.video.ui.PlaybackCompletionListener;
import app.video.ui.PlaybackErrorListener;
import app.video.ui.PreparedListener;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;

public class SelectMusicActivity extends BaseActivity {
    /**
     * Longest allowed trim length, 15,000,000 in the units MusicInfo uses for durations and trim
     * points; applied only in mode 5001.
     */
    public int maxDuration = 15 * 1000000;

    public EditTitleBar titleBar;
    public TextView noMusicButton;
    public NvAssetManager assetManager2;
    /**
     * Defaults to 5002, so finishWithMusic leaves trim points untouched unless mode is set to 5001
     * first.
     */
    public int mode = 5002;

    public LocalMusicFragment localMusicFragment;
    public MusicInfo selectedMusic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_music;
    }

    @Override
    public void initData() {
        // When offline, shows a centered toast and returns early, so assetManager2 stays null and
        // no asset lists are loaded.
        if(!NvHttpRequest.checkNetWork(this)){
            ToastUtil.showToastCenter(getApplicationContext(),"似乎与互联网断开连接", -707551);
            return;
        }
        assetManager2 = NvAssetManager.sharedInstance();
        assetManager2.searchLocalAssets(16);
        assetManager2.searchReservedAssets(16, "music");
        assetManager2.downloadRemoteMusicList();
    }

    @Override
    public void applyNightMode() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false, 0.2f);
        BarParams config = immersionBar.getBarParams();
        config.fullScreen = true;
        config.navigationBarEnable = false;
        immersionBar.init();
    }

    @Override
    public void initListener() {
        titleBar.setTextCenter(R.string.music);
        titleBar.setRightButtonVisible(View.INVISIBLE);
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)titleBar.getLayoutParams();
        // Because applyNightMode makes the window full screen, the title bar is pushed down by the
        // status bar height so it is not drawn under it.
        params.topMargin=StatusBarHelper.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        noMusicButton = findViewById(R.id.no_music_btn);

        Intent intent = getIntent();
        Bundle args = intent.getExtras();
        // The no-music button appears only when the caller passes hasMusic = true, letting the
        // user clear an existing track.
        if (null != args && args.getBoolean("hasMusic")) {
            noMusicButton.setVisibility(View.VISIBLE);
        } else {
            noMusicButton.setVisibility(View.GONE);
        }
        noMusicButton.getPaint().setFakeBoldText(true);

        localMusicFragment = new LocalMusicFragment();
        getFragmentManager().beginTransaction().add(R.id.music_select_view_layout, localMusicFragment).commit();
        getFragmentManager().beginTransaction().show(localMusicFragment);
    }

    @Override
    public void initPresenter() {
        // Replaces any listener the shared player had; only completion and prepare events act
        // here, both refreshing the list so rows match the player.
        AudioPlayer.getInstance(this).listener = new AudioPlayer.Listener() {
            @Override
            public void onPlay(AudioPlayer mediaPlayer2) {
            }

            @Override
            public void onPause(AudioPlayer mediaPlayer2) {
            }

            @Override
            public void onRelease(AudioPlayer mediaPlayer2) {

            }

            @Override
            public void onSeekComplete(AudioPlayer mediaPlayer2) {

            }

            @Override
            public void onVolumeChange(int volume) {/*do nothing*/}

            @Override
            public void onVolumeDownStart() {/*do nothing*/}

            @Override
            public void onVolumeDownStop() {/*do nothing*/}

            @Override
            public void onCompletion(AudioPlayer mediaPlayer2) {
                if(selectedMusic != null){
                    selectedMusic.setPlay(false);
                    localMusicFragment.localSelectAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPreparedPlay(AudioPlayer mediaPlayer2) {
                if(selectedMusic != null){
                    localMusicFragment.localSelectAdapter.notifyDataSetChanged();
                }
            }

        };
        titleBar.setOnTitleBarClickListener(new TitleBarListener() {
            @Override
            public void onBackClick() {
                // Releases the shared player so preview audio stops when leaving through the title
                // bar's back button.
                AudioPlayer.getInstance(getApplicationContext()).release();
            }

            @Override
            public void onConfirmClick() {/*do nothing*/}

            @Override
            public void onRightClick() {/*do nothing*/}
        });

        noMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the selection makes finishWithMusic return a null "select_music" extra.
                selectedMusic = null;
                finishWithMusic();
            }
        });
    }

    public void finishWithMusic() {
        Intent intent = new Intent();
        if (null != selectedMusic) {
            if (selectedMusic != null && mode == 5001) {
                // Duration 20,000,000 with trimIn 0 exceeds the limit, so trimOut = 15,000,000;
                // duration 10,000,000 with trimIn 2,000,000 gives 8,000,000, under the limit, so
                // trimOut = 10,000,000 - 2,000,000 = 8,000,000.
                if (selectedMusic.getDuration() - selectedMusic.getTrimIn() > maxDuration) {
                    selectedMusic.setTrimOut(selectedMusic.getTrimIn() + maxDuration);
                } else {
                    selectedMusic.setTrimOut(selectedMusic.getDuration() - selectedMusic.getTrimIn());
                }
            }
        }
        intent.putExtra("select_music", selectedMusic);
        setResult(Activity.RESULT_OK, intent);
        // Released only after the result is set, then the activity is closed through AppManager.
        AudioPlayer.getInstance(getApplicationContext()).release();
        AppManager.getInstance().finishActivity();
    }

    /**
     * A track already flagged as playing is paused; any other becomes the selection and is loaded
     * from its start. The play flag itself is not changed here; rows pick up state through the
     * player listener callbacks.
     */
    public void toggleMusic(MusicInfo music) {
        if (null == music) {/*do nothing*/}
        else{
            selectedMusic = music;
            if (selectedMusic.isPlay()) {
                AudioPlayer player = AudioPlayer.getInstance(this);
                MediaPlayer mediaPlayer = player.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    // Stops the timer and notifies onPause, the same pause sequence onStop uses.
                    player.stopTimer();
                    AudioPlayer.Listener listener = player.listener;
                    if (listener != null) {
                        listener.onPause(player);
                    }
                }
            }else{
                // Resets trim points to the whole track, so each new preview covers the full
                // duration from 0.
                selectedMusic.setTrimIn(0);
                selectedMusic.setTrimOut(selectedMusic.getDuration());
                AudioPlayer player = AudioPlayer.getInstance(this);
                // Load the selected track into the shared player
                if (selectedMusic != null) {
                    player.currentMusic = selectedMusic;
                    selectedMusic.setPrepare(false);
                    player.stopTimer();
                    if (player.currentMusic == null) {
                        MediaPlayer mediaPlayer = player.mediaPlayer;
                        if (mediaPlayer != null) {
                            try {
                                mediaPlayer.stop();
                                player.mediaPlayer.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("AudioPlayer", "stop & release: null");
                            }
                            player.mediaPlayer = null;
                        }
                    } else {
                        if (player.mediaPlayer == null) {
                            // Created once and reused; its completion, prepared and error
                            // listeners all wrap the shared AudioPlayer.
                            player.mediaPlayer = new MediaPlayer();
                            player.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(player));
                            player.mediaPlayer.setOnPreparedListener(new PreparedListener(player, true));
                            player.mediaPlayer.setOnErrorListener(new PlaybackErrorListener(player));
                        }
                        try {
                            // A failure here is only logged, and loading the new source still goes
                            // ahead.
                            player.mediaPlayer.stop();
                            player.mediaPlayer.reset();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("AudioPlayer", "stop & release: null");
                        }
                        try {
                            String fileUrl;
                            // HTTP tracks use their URL, others their file path; a null result
                            // skips loading entirely.
                            if (player.currentMusic.isHttpMusic()) {
                                fileUrl = player.currentMusic.getFileUrl();
                            } else {
                                fileUrl = player.currentMusic.getFilePath();
                            }
                            if (fileUrl != null) {
                                if (player.currentMusic.isAsset()) {
                                    // Asset tracks ignore fileUrl and read the asset at
                                    // getAssetPath through a descriptor with its start offset and
                                    // length, though fileUrl must still be non-null to reach this.
                                    AssetFileDescriptor descriptor = player.context.getAssets().openFd(player.currentMusic.getAssetPath());
                                    player.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                                            descriptor.getLength());
                                } else {
                                    player.mediaPlayer.setDataSource(fileUrl);
                                }
                                player.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // Preparation finishes later and is reported through
                                // PreparedListener; an IOException from opening the source is only
                                // printed.
                                player.mediaPlayer.prepareAsync();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                AudioPlayer.getInstance(this).play();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling; no result is set on this path.
        AudioPlayer.getInstance(getApplicationContext()).release();
        AppManager.getInstance().finishActivity();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses rather than releases the player, so the selected track stays
        // loaded.
        AudioPlayer player = AudioPlayer.getInstance(getApplicationContext());
        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            player.stopTimer();
            AudioPlayer.Listener listener = player.listener;
            if (listener != null) {
                listener.onPause(player);
            }
        }
    }

    @Override
    public void onClick(View v) {/*do nothing*/}
}
