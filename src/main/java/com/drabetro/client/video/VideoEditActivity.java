/*
 * Runs the video editing screen. It builds a timeline through TimelineUtil, embeds a VideoFragment
 * for preview and a CompileVideoFragment over the compile page, and lists the edit tools in a
 * horizontal RecyclerView. The play controls, the progress slider and three volume sliders act on
 * the shared timeline and its tracks, and they store gains in the EditDataManager singleton. Tool
 * screens return through onActivityResult, where each request code rebuilds one part of the
 * timeline from EditDataManager and then refreshes the preview. Leaving by back or delete removes
 * the timeline and clears the edit and cache singletons. Moving on opens BlogReleaseActivity, and
 * the return from that screen finishes this one.
 */
package com.drabetro.client.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.data.MusicInfo;
import com.drabetro.client.video.edit.CompileVideoFragment;
import com.drabetro.client.video.edit.VideoFragment;
import com.drabetro.client.video.edit.adapter.AssetRecyclerViewAdapter;
import com.drabetro.client.video.edit.adapter.SpaceItemDecoration;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.Logger;
import com.drabetro.client.video.utils.NvDensityUtil;
import com.drabetro.client.video.utils.TimelineUtil;
import com.drabetro.client.video.utils.Util;
import com.drabetro.client.video.view.CustomTitleBar;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;

import app.bridge.ActivityTracker;
import app.video.core.ui.edit.CaptionInfo;
import app.video.core.ui.edit.EditDataManager;
import app.video.core.ui.edit.StickerInfo;
import app.video.core.ui.edit.TransitionInfo;
import app.video.core.ui.asset.cache.AssetItem;
import app.video.core.ui.asset.cache.TimelineCacheManager;
import app.video.core.ui.asset.cache.TimelineDataCache;
import app.video.core.ui.titlebar.TitleBarClickListener;
import app.video.ui.VideoEditTipsListener;
import app.video.ui.VideoEditTimelineCallback;
import app.video.ui.VideoEditFragmentCallback;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * tabIcons below pairs by index with the titles of the videoEdit string array in initData, so that
 * array may hold at most four entries.
 */
public class VideoEditActivity extends BaseActivity {
    /**
     * 编辑功能图标
     */
    public int[] tabIcons = {
            R.mipmap.icon_trim,
            R.mipmap.icon_theme,
            R.mipmap.icon_music,
            R.mipmap.icon_caption,
    };
    /**
     * 根据id获取字符串
     */
    public static String getStringById(VideoEditActivity activity, int id) {
        // Resolves through the application context's resources; an unknown id makes Resources
        // throw rather than return null.
        return activity.getApplicationContext().getResources().getString(id);
    }
    public VideoFragment videoFragment;
    public CompileVideoFragment compileFragment;
    public CustomTitleBar titleBar;
    public LinearLayout bottomLayout;
    public RecyclerView assetRecyclerView;
    public AssetRecyclerViewAdapter assetAdapter;
    public ArrayList<AssetItem> assetList;
    public LinearLayout volumeUpLayout;
    public SeekBar videoVoiceSeekBar;
    public SeekBar musicVoiceSeekBar;
    public SeekBar dubbingSeekBar;
    public TextView videoVoiceValue;
    public TextView musicVoiceValue;
    public TextView dubbingValue;
    public ImageView finishButton;
    public RelativeLayout compilePage;
    public RelativeLayout playLayout;
    public TextView currentPlayTime;
    public SeekBar playSeekBar;
    public ImageView playImage;
    public TextView totalDuration;
    public TextView generateVideoButton;

    /**
     * Obtained in getLayoutId. Every seek and position query in this class goes through it, so it
     * stays null until that call.
     */
    public NvsStreamingContext streamingContext2;
    /**
     * Created in initData and handed to the VideoFragment; set to null after
     * TimelineUtil.removeTimeline on delete and on back.
     */
    public NvsTimeline timeline;
    public NvsVideoTrack videoTrack;
    /**
     * musicTrack and dubbingTrack are audio tracks 0 and 1, read in onResume. selectedMusicTrack
     * is fetched or appended when music is chosen and is also index 0, so the music slider and the
     * music selection act on the same track.
     */
    public NvsAudioTrack musicTrack;
    public NvsAudioTrack selectedMusicTrack;
    public NvsAudioTrack dubbingTrack;
    /**
     * Set true right before another screen is opened and cleared again in onResume.
     */
    public boolean isJumpToEditActivity = false;

    /**
     * Holds at most one entry: the music-select branch clears it, adds the chosen music, and keeps
     * it only if its main clip was added.
     */
    public List<MusicInfo> musicInfos = new ArrayList<>();

    /**
     * Mirrors the playing state that VideoFragment reports through onPlayingChanged, and
     * togglePlayback also sets it directly.
     */
    public boolean isPlaying = true;

    /**
     * The flag is set on the activity argument, but the launch starts from whatever AppManager
     * reports as the current activity.
     */
    public static void jumpToActivityForResult(VideoEditActivity activity, Class toActivity, int requestCode, Bundle bundle) {
        activity.isJumpToEditActivity = true;
        AppManager.getInstance().jumpActivityForResult(AppManager.getInstance().currentActivity(), toActivity, bundle, requestCode);
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initPresenter() {
        // Assigns listeners directly on videoFragment, so initData must already have created the
        // fragment; initData returns before that when there is no timeline or video track.
        playLayout.setOnClickListener(this);

        titleBar.setOnTitleBarClickListener(new TitleBarClickListener() {
            @Override
            public void onBack() {

            }

            @Override
            public void onDelete() {
                // Delete discards the timeline and all edit data but stays on this screen; back
                // does the same and also finishes.
                TimelineUtil.removeTimeline(timeline);
                timeline = null;
                releaseTimeline();
            }

            @Override
            public void onNext() {
                // Request code 1010 makes onActivityResult finish this screen whenever the release
                // screen returns, whatever its result, while the capture screens are closed at
                // once.
                jumpToActivityForResult(VideoEditActivity.this, BlogReleaseActivity.class,1010,null);
                ActivityTracker.SingletonHolder.INSTANCE.finishActivitiesOf(CaptureActivity.class);
            }

        });

        videoFragment.playbackListener = new VideoFragment.PlaybackListener() {
            @Override
            public void onTimelineReady(NvsTimeline timeline) {
            }

            @Override
            public void onPositionChanged(NvsTimeline timeline, long position) {
                updatePlayProgress(position);
            }

            @Override
            public void onStateChanged(int state) {
                // State 3 is the value togglePlayback treats as playing, so the button shows pause
                // for it and play for any other state.
                if(3 == state) {
                    playImage.setBackgroundResource(R.mipmap.icon_edit_pause);
                } else {
                    playImage.setBackgroundResource(R.mipmap.icon_edit_play);
                }
            }

            @Override
            public void onPlaybackEnd(NvsTimeline timeline) {
                // Hops to the UI thread because views are changed, resets the bar and seeks to the
                // start. togglePlayback then plays from 0 to the end unless the fragment still
                // reports state 3, so playback loops.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updatePlayProgress(0);
                        streamingContext2.seekTimeline(VideoEditActivity.this.timeline, 0, 1,0);
                        togglePlayback();
                    }
                });
            }

            @Override
            public void onPlayingChanged(boolean playing) {
                isPlaying = playing;
            }
        };

        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser) {
                    // One seek bar step is 100000 timeline units. Progress 25 seeks to 2,500,000,
                    // which formatDuration shows as 00:02.
                    long timestamp = progress * 100000L; // convert to microseconds
                    streamingContext2.seekTimeline(timeline, timestamp, 1,0);

                    updatePlayProgress(timestamp);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // After a drag, a playing preview runs togglePlayback. It pauses if the fragment
                // reports state 3; otherwise it plays from the sought position to the end.
                if(isPlaying) {
                    togglePlayback();
                }
            }
        });

        videoVoiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser) {
                    // Does nothing until initData has found a video track.
                    if(videoTrack == null) {
                        return ;
                    }

                    videoVoiceSeekBar.setProgress(progress);
                    videoVoiceValue.setText(String.valueOf(progress));

                    // Maps slider 0..100 to gain 0..2: progress 50 gives 1.0 and 100 gives 2.0.
                    // The same gain goes to both channels and into EditDataManager.
                    float gain = (progress * 2) / 100.0f;
                    videoTrack.setVolumeGain(gain, gain);

                    EditDataManager.getInstance().videoVolume = gain;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        musicVoiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser) {
                    // musicTrack comes from audio track 0 as read in the last onResume; while it
                    // is null the slider changes nothing.
                    if(musicTrack == null) {
                        return ;
                    }

                    musicVoiceSeekBar.setProgress(progress);
                    musicVoiceValue.setText(String.valueOf(progress));

                    float gain = (progress * 2) / 100.0f;
                    musicTrack.setVolumeGain(gain, gain);

                    EditDataManager.getInstance().musicVolume = gain;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dubbingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser) {
                    // dubbingTrack is audio track 1 from the last onResume, so without a second
                    // audio track this slider has no effect.
                    if(dubbingTrack == null) {
                        return ;
                    }

                    dubbingSeekBar.setProgress(progress);
                    dubbingValue.setText(String.valueOf(progress));

                    float gain = (progress * 2) / 100.0f;
                    dubbingTrack.setVolumeGain(gain, gain);

                    EditDataManager.getInstance().dubbingVolume = gain;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        finishButton.setOnClickListener(this);

        // 点击解决穿透点击
        compilePage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        if(videoFragment != null) {
            // An empty listener is installed, and only when the fragment exists.
            videoFragment.clipSelectListener = new VideoFragment.ClipSelectListener() {
            };
        }

        volumeUpLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the volume panel, so touches do not pass
                // through to views beneath it.
                return true;
            }
        });
    }

    @Override
    public int getLayoutId () {
        // Fetches the shared streaming context as a side effect, so streamingContext2 stays null
        // until getLayoutId has run.
        streamingContext2 = NvsStreamingContext.getInstance();
        return R.layout.activity_video_edit;
    }

    @Override
    public void applyNightMode() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        float alpha = 0.2f;
        immersionBar.statusBarDarkFont(false, alpha);
        immersionBar.fullScreen(false);
        immersionBar.navigationBarEnable(false);
        // The builder's settings take effect only on init(), so this call must stay last.
        immersionBar.init();
    }

    @Override
    public void initListener () {
        // 隐藏返回按钮
        titleBar.backButton.setVisibility(View.INVISIBLE);

        //设置标题下移
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) titleBar.getLayoutParams());
        // Pushes the title bar below the status bar by the status bar's height; the cast needs the
        // title bar's parent to be a LinearLayout.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
        layoutParams.topMargin = statusBarHeight;
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initView () {
        titleBar = findViewById(R.id.title_bar);
        assetRecyclerView = findViewById(R.id.assetRecycleList);
        bottomLayout = findViewById(R.id.bottomLayout);
        volumeUpLayout = findViewById(R.id.volumeUpLayout);
        videoVoiceSeekBar = findViewById(R.id.videoVoiceSeekBar);
        musicVoiceSeekBar = findViewById(R.id.musicVoiceSeekBar);
        dubbingSeekBar = findViewById(R.id.dubbingSeekBar);
        videoVoiceValue = findViewById(R.id.videoVoiceSeekBarValue);
        musicVoiceValue = findViewById(R.id.musicVoiceSeekBarValue);
        dubbingValue = findViewById(R.id.dubbingSeekBarValue);
        finishButton = findViewById(R.id.finish);
        compilePage = findViewById(R.id.compilePage);
        playLayout = findViewById(R.id.playLayout);
        currentPlayTime = findViewById(R.id.currentPlaytime);
        playSeekBar = findViewById(R.id.play_seekBar);
        totalDuration = findViewById(R.id.totalDuration);
        playImage = findViewById(R.id.playImage);
        generateVideoButton = findViewById(R.id.generateVideo);
        generateVideoButton.setOnClickListener(this);
        ViewUtils.setBackground(this, generateVideoButton,0,R.color.themeColor,
                R.color.themeColor,18);
    }

    /**
     * Clears all shared edit state: EditDataManager, the timeline cache and the TimelineDataCache
     * items. The cache instance is created when absent so that clear() has a target. Callers
     * remove and null the timeline first.
     */
    public final void releaseTimeline() {
        EditDataManager.getInstance().reset();
        TimelineCacheManager.getInstance().clear();
        if (TimelineDataCache.instance == null) {
            TimelineDataCache.instance = new TimelineDataCache();
        }
        TimelineDataCache.instance.timelineItems.clear();
    }

    /**
     * Truncates to whole seconds and drops the hours field under an hour: 65,000,000 gives 65 s,
     * shown as 01:05, and 3,725,000,000 gives 3725 s, shown as 01:02:05.
     */
    public final String formatDuration(long picoseconds) {
        int seconds = (int) (picoseconds / 1E06);
        int hours = seconds / 3600;
        seconds %= 3600;
        int minutes = seconds / 60;
        seconds %= 60;
        if(hours > 0) return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        else return String.format("%02d:%02d", minutes, seconds);
    }

    public final void togglePlayback() {
        // Unless the fragment reports state 3, plays from the current streaming position to the
        // timeline end; in state 3 it pauses. Needs a non-null timeline.
        int state = videoFragment.getPlayState();
        if(state != 3) {
            long start = streamingContext2.getTimelineCurrentPosition(timeline);
            long end = timeline.getDuration();
            videoFragment.play(start, end);
            isPlaying = true;
        } else {
            videoFragment.pause();
            isPlaying = false;
        }
    }

    public void updatePlayProgress(long timestamp) {
        currentPlayTime.setText(formatDuration(timestamp));
        // Uses the same 100000-unit step as the max set in updateTotalDuration, so the thumb
        // reaches the end exactly at the timeline duration.
        playSeekBar.setProgress((int) (timestamp / 100000));
    }

    public void updateTotalDuration() {
        // Does nothing without a timeline. A duration of 30,000,000 sets the max to 300 and the
        // text to 00:30.
        NvsTimeline operTimeline = timeline;
        if(operTimeline != null) {
            totalDuration.setText(formatDuration(operTimeline.getDuration()));
            playSeekBar.setMax((int) (operTimeline.getDuration() / 100000));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The return from the release screen finishes this one whatever the result code, and
        // execution still continues into the checks below.
        if(requestCode == 1010) {
            finish();
        }
        // Every edit result needs RESULT_OK and non-null data, even those that read only
        // EditDataManager.
        if(resultCode != RESULT_OK) return;
        if(data == null) return;

        switch(requestCode) {
            case 1001: { // theme select
                String themePackageId = EditDataManager.getInstance().themeName;
                // Captions are set again right after the theme, from the same EditDataManager list
                // that the caption result uses.
                TimelineUtil.applyTheme(timeline, themePackageId);
                // set caption
                ArrayList<CaptionInfo> captionList = EditDataManager.getInstance().captionList;
                TimelineUtil.setCaption(timeline, captionList);

                videoFragment.refreshTheme();
                break;
            }
            case 1002: { // rebuild video track
                TimelineUtil.reBuildVideoTrack(timeline);
                break;
            }
            case 1003: { // filter
                TimelineUtil.buildTimelineFilter(timeline, null);
                break;
            }
            case 1004: { // sticker
                ArrayList<StickerInfo> stickerList = EditDataManager.getInstance().stickerList;
                TimelineUtil.setSticker(timeline, stickerList);
                break;
            }
            case 1005: { // caption
                ArrayList<CaptionInfo> captionList = EditDataManager.getInstance().captionList;
                TimelineUtil.setCaption(timeline, captionList);
                break;
            }
            case 1006: { // transition
                TransitionInfo transitionInfo = EditDataManager.getInstance().transitionInfo;
                TimelineUtil.setTransition(timeline, transitionInfo);
                break;
            }
            case 1007: { // music select
                // The early returns in this branch skip refreshTimeline and updateTotalDuration at
                // the end of the method.
                if(timeline == null) return ;

                // add music track
                MusicInfo musicInfo = (MusicInfo) data.getSerializableExtra("select_music");
                if(musicInfo == null) {
                    // A null selection removes audio track 0, dropping any chosen music.
                    timeline.removeAudioTrack(0);
                    return ;
                }

                selectedMusicTrack = timeline.getAudioTrackByIndex(0);
                if(selectedMusicTrack == null) {
                    selectedMusicTrack = timeline.appendAudioTrack();
                }

                if(selectedMusicTrack == null) {
                    return ;
                }

                // A fixed fade of 1,000,000 units is used as the fade-in of the main clip and the
                // fade-out of the final piece.
                musicInfo.setFadeDuration(1000000);
                musicInfo.setInPoint(0);

                // Caps the trimmed length at the timeline duration: trim 2 s to 40 s on a 30 s
                // timeline becomes 2 s to 32 s.
                if(musicInfo.getTrimOut() - musicInfo.getTrimIn() > timeline.getDuration()) {
                    long trimIn = musicInfo.getTrimIn();
                    musicInfo.setTrimOut(trimIn + timeline.getDuration());
                }

                long outPoint = musicInfo.getTrimOut() - musicInfo.getTrimIn();
                musicInfo.setOutPoint(outPoint > timeline.getDuration() ? timeline.getDuration() : outPoint);

                // The original fields freeze the first piece's placement and trim before outPoint
                // is overwritten with the full timeline duration below.
                musicInfo.setOriginalInPoint(musicInfo.getInPoint());
                musicInfo.setOriginalOutPoint(musicInfo.getOutPoint());
                musicInfo.setOriginalTrimIn(musicInfo.getTrimIn());
                musicInfo.setOriginalTrimOut(musicInfo.getTrimOut());

                // Fills the rest of the timeline with repeats. A 10 s piece on a 25 s timeline
                // leaves 15 s, giving count 1 and left 5 s. On a 30 s timeline it gives count 2
                // and left 0. A piece capped to the full timeline leaves 0 and no repeats.
                long musicDuration = musicInfo.getOriginalOutPoint() - musicInfo.getOriginalInPoint();
                long outPoint1 = timeline.getDuration() - musicInfo.getOriginalOutPoint();
                int count = (int) (outPoint1 / musicDuration);
                long left = outPoint1 % musicDuration;
                musicInfo.setExtraMusic(count);
                musicInfo.setExtraMusicLeft(left);
                musicInfo.setOutPoint(timeline.getDuration());

                musicInfos.clear();
                musicInfos.add(musicInfo);

                // update track
                selectedMusicTrack.removeAllClips();

                ArrayList<MusicInfo> addedMusics = new ArrayList<>();
                for(MusicInfo mi : musicInfos) {
                    if(mi == null) {
                        continue;
                    }

                    // The main clip sits at the in point with the chosen trim. Repeat i starts at
                    // the original out point plus i piece lengths, so a 10 s piece repeats at 10 s
                    // and 20 s, each with the original trim.
                    NvsAudioClip c = selectedMusicTrack.addClip(mi.getFilePath(), mi.getInPoint(), mi.getTrimIn(), mi.getTrimOut());
                    if(mi.getExtraMusic() > 0) {
                        for(int i = 0; i < mi.getExtraMusic(); i++) {
                            NvsAudioClip cl = selectedMusicTrack.addClip(mi.getFilePath(), mi.getOriginalOutPoint() + (mi.getOriginalOutPoint() - mi.getOriginalInPoint()) * i, mi.getOriginalTrimIn(), mi.getOriginalTrimOut());
                            if(cl != null) {
                                cl.setAttachment("extra", mi.getInPoint());

                                // The last full repeat gets the fade-out and the extra_last tag
                                // only when no partial remainder follows it.
                                if(i == mi.getExtraMusic() - 1 && mi.getExtraMusicLeft() <= 0) {
                                    cl.setAttachment("extra_last", mi.getInPoint());
                                    cl.setFadeOutDuration(mi.getFadeDuration());
                                }
                            }
                        }
                    }
                    if(mi.getExtraMusicLeft() > 0) {
                        // The remainder is a shortened repeat trimmed from the original trim-in
                        // for left units. In the 25 s example it starts at 20 s, plays trim 2 s to
                        // 7 s, and fades out as the final piece.
                        NvsAudioClip cl = selectedMusicTrack.addClip(mi.getFilePath(), mi.getOriginalOutPoint() + (mi.getOriginalOutPoint() - mi.getOriginalInPoint()) * mi.getExtraMusic(), mi.getOriginalTrimIn(), mi.getOriginalTrimIn() + mi.getExtraMusicLeft());
                        if(cl != null) {
                            cl.setAttachment("extra", mi.getInPoint());
                            cl.setAttachment("extra_last", mi.getInPoint());
                            cl.setFadeOutDuration(mi.getFadeDuration());
                        }
                    }
                    if(c != null) {
                        c.setFadeInDuration(mi.getFadeDuration());
                        // The main clip fades out only when it is the sole piece.
                        if(mi.getExtraMusic() <= 0 && mi.getExtraMusicLeft() <= 0) {
                            c.setFadeOutDuration(mi.getFadeDuration());
                        }
                        // Only infos whose main clip was created are kept.
                        addedMusics.add(mi);
                    }
                }

                musicInfos.clear();
                musicInfos.addAll(addedMusics);

                // Theme music is silenced only when the track now has clips and a theme name is
                // set.
                if(selectedMusicTrack.getClipCount() > 0) {
                    // mute theme music when a theme is applied
                    String musicPackageId = EditDataManager.getInstance().themeName;
                    if(musicPackageId != null && !musicPackageId.isEmpty()) {
                        timeline.setThemeMusicVolumeGain(0,0);
                    }
                }

                // The list is saved, and buildTimelineMusic receives it after the clips have
                // already been placed on the track here.
                EditDataManager.getInstance().setMusicInfos(musicInfos);
                TimelineUtil.buildTimelineMusic(timeline, musicInfos);
                break;
            }
            case 1008: { // record audio
                Logger.e("VideoEditActivity", "录音界面");
                TimelineUtil.buildTimelineRecordAudio(timeline, null);
                break;
            }
        }

        // Runs for every result that passed the checks and left the switch by break, including
        // unrecognised request codes.
        videoFragment.refreshTimeline();
        updateTotalDuration();
    }

    @Override
    public void onBackPressed() {
        // The base class handles back first; the timeline and shared state are then cleared, and
        // AppManager is asked to finish its current activity.
        super.onBackPressed();
        TimelineUtil.removeTimeline(timeline);
        timeline = null;
        releaseTimeline();
        AppManager.getInstance().finishActivity();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.finish) {
            volumeUpLayout.setVisibility(View.GONE);
        } else if(id == R.id.generateVideo) {
            // Same path as the title bar's next action, so the release screen's return also
            // finishes this screen.
            isJumpToEditActivity = true;
            AppManager.getInstance().jumpActivityForResult(AppManager.getInstance().currentActivity(), BlogReleaseActivity.class, null, 1010);
            ActivityTracker.SingletonHolder.INSTANCE.finishActivitiesOf(CaptureActivity.class);
        } else if(id == R.id.playLayout) {
            togglePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isJumpToEditActivity = false;
        if(timeline != null) {
            // Re-read on every resume, so audio tracks added while another screen was open are
            // picked up by the volume sliders.
            musicTrack = timeline.getAudioTrackByIndex(0);
            dubbingTrack = timeline.getAudioTrackByIndex(1);
        }
    }

    @Override
    public void initData() {
        timeline = TimelineUtil.createTimeline();
        // If no timeline or video track can be obtained, the method returns before the fragments,
        // list and sliders are set up. Without a timeline the load-failure dialog is shown first.
        if(timeline == null) {
            String[] stringArray = getResources().getStringArray(R.array.clip_load_failed_tips);
            Util.showDialog(this, stringArray[0], stringArray[1], new VideoEditTipsListener(this));
            return ;
        }
        // 获取视频轨道
        videoTrack = timeline.getVideoTrackByIndex(0);
        if (videoTrack == null) return ;
        // The fragment is configured before it is added: title and bottom heights, the aspect
        // ratio from EditDataManager, and its built-in play bar and mute button hidden.
        videoFragment = new VideoFragment();
        videoFragment.timelineCallback = new VideoEditTimelineCallback(this);
        videoFragment.timeline = timeline;
        videoFragment.fromEditor = true;
        Bundle bundle = new Bundle();
        // These heights come from layout params, so they are the declared values (possibly the
        // MATCH_PARENT or WRAP_CONTENT constants), not measured sizes.
        int titleHeight = titleBar.getLayoutParams().height;
        bundle.putInt("titleHeight",titleHeight);
        int bottomHeight = bottomLayout.getLayoutParams().height;
        bundle.putInt("bottomHeight",bottomHeight);
        bundle.putInt("ratio",EditDataManager.getInstance().aspectRatio);
        bundle.putBoolean("playBarVisible",false);// 自定义播放界面
        bundle.putBoolean("voiceButtonVisible",false);//设置无声按钮不显示
        videoFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().add(R.id.video_layout,videoFragment).commit();
        getFragmentManager().beginTransaction().show(videoFragment);

        // Sets the seek bar max and the total time before the first progress update, so position 0
        // is shown against the real range.
        updateTotalDuration();
        updatePlayProgress(0);

        compileFragment = new CompileVideoFragment();
        getFragmentManager().beginTransaction().add(R.id.compilePage,compileFragment).commit();
        getFragmentManager().beginTransaction().show(compileFragment);

        assetList = new ArrayList();
        // 初始化控件和数据
        String[] titles = getResources().getStringArray(R.array.videoEdit);
        // Pairs each title with the icon at the same index in tabIcons.
        for (int i = 0; i < titles.length; i++) {
            assetList.add(new AssetItem(titles[i],tabIcons[i]));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        assetRecyclerView.setLayoutManager(linearLayoutManager);
        assetAdapter = new AssetRecyclerViewAdapter(this);
        assetAdapter.assets = assetList;
        assetAdapter.notifyDataSetChanged();
        assetRecyclerView.setAdapter(assetAdapter);
        // 每个item之间的间隔
        int screenWidth = NvDensityUtil.getScreenWidth(this);
        int dpWidth = NvDensityUtil.dip2px(this, 286.0f);
        // Splits the width left beside 286 dp into six gaps. On a 1080-pixel screen where 286 dp
        // is 858 px, 222 px remain and 37 px is passed as both spacing values.
        int space = (screenWidth - dpWidth) / 6;
        assetRecyclerView.addItemDecoration(new SpaceItemDecoration(space, space));
        assetAdapter.itemCallback = new VideoEditFragmentCallback(this);
        // 设置最大值
        videoVoiceSeekBar.setMax(100);
        musicVoiceSeekBar.setMax(100);
        dubbingSeekBar.setMax(100);
        // 设置系统默认值
        if(videoTrack != null) {
            // Inverts the slider's gain mapping: a left gain of 1.0 becomes 0.5 and rounds to
            // progress 50. The music and dubbing sliders also start from the video track's value,
            // not from their own tracks.
            float gain = videoTrack.getVolumeGain().leftVolume / 2;
            int progress = (int) Math.floor(gain * 100 + 0.5);
            videoVoiceSeekBar.setProgress(progress);
            videoVoiceValue.setText(String.valueOf(progress));


            musicVoiceSeekBar.setProgress(progress);
            musicVoiceValue.setText(String.valueOf(progress));

            dubbingSeekBar.setProgress(progress);
            dubbingValue.setText(String.valueOf(progress));
        }
        // The timeline is known to be non-null here, so this catches a zero-length timeline and
        // shows the same failure dialog after setup has finished.
        if(timeline == null || timeline.getDuration() <= 0) {
            String[] stringArray = getResources().getStringArray(R.array.clip_load_failed_tips);
            Util.showDialog(this, stringArray[0], stringArray[1], new VideoEditTipsListener(this));
        }
    }
}
