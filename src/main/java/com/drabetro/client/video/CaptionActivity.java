/*
 * Works on a timeline made by TimelineUtil.createTimeline, shown in a VideoFragment, and on a
 * working copy of the shared caption list. EditDataManager sees no change until confirm.
 * addCaption appends the same caption to the list and to the timeline, with matching Z values.
 * Those Z values let findCaptionIndex map a timeline caption back to its CaptionInfo. The timeline
 * made in initData is released in onDestroy.
 */
package com.drabetro.client.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.edit.VideoFragment;
import com.drabetro.client.video.utils.TimelineUtil;
import com.drabetro.client.video.view.EditTitleBar;
import com.lorsatec.www.R;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;

import java.util.ArrayList;

import app.video.core.ui.edit.CaptionInfo;
import app.video.core.ui.edit.EditDataManager;
import app.video.ui.CaptionEditCallback;
import app.video.ui.CaptionPlaybackCallback;
import app.video.ui.player.callback.TitleBarListener;
import app.video.widget.listeners.InputDialog;

/**
 * Adds captions to the edit on a copy of its timeline: each new one starts at the current position,
 * lasts up to 4 s, and its text is asked for at once. Confirming keeps them in
 * EditDataManager.captionList for the edit screen.
 */
public class CaptionActivity extends BaseActivity {
    /**
     * Cap on a new caption's length, in the same units as timeline positions and
     * timeline.getDuration().
     */
    public static final long CAPTION_DURATION = 4000000;
    public EditTitleBar titleBar;
    public TextView addCaptionButton;
    public VideoFragment videoFragment;
    public NvsTimeline timeline;
    /**
     * The caption added last, set together with its CaptionInfo entry; it is what the input dialog
     * opened by addCaption works on.
     */
    public NvsTimelineCaption currentCaption;
    public ArrayList<CaptionInfo> captionInfoList = new ArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_caption;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        addCaptionButton = findViewById(R.id.add_caption);
    }

    @Override
    public void initListener() {
        titleBar.setTextCenter(R.string.caption);
        titleBar.setRightButtonVisible(View.INVISIBLE);
        addCaptionButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        timeline = TimelineUtil.createTimeline();
        // Without a timeline nothing else can be set up, so the screen closes before the fragment
        // or the list exist.
        if (timeline == null) {
            finish();
            return;
        }
        // A copy, so adding captions here leaves EditDataManager's list untouched until confirm.
        captionInfoList = new ArrayList<>(EditDataManager.getInstance().captionList);
        videoFragment = new VideoFragment();
        videoFragment.timeline = timeline;
        videoFragment.timelineCallback = new CaptionPlaybackCallback(this);
        Bundle bundle = new Bundle();
        // The fragment reads the edit's aspect ratio from its arguments under the key "ratio".
        bundle.putInt("ratio", EditDataManager.getInstance().aspectRatio);
        videoFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().add(R.id.video_layout, videoFragment).commit();
    }

    @Override
    public void initPresenter() {
        titleBar.setOnTitleBarClickListener(new TitleBarListener() {
            @Override
            public void onBackClick() {
            }

            @Override
            public void onConfirmClick() {
                // Hands over the working list itself, not a copy; the activity is not finished
                // here.
                EditDataManager.getInstance().captionList = captionInfoList;
                setResult(RESULT_OK, new Intent());
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == addCaptionButton) {
            addCaption();
        }
    }

    public void addCaption() {
        CaptionInfo info = new CaptionInfo();
        info.text = getString(R.string.caption_default);
        info.inPoint = streamingContext.getTimelineCurrentPosition(timeline);
        // E.g. a timeline of 10,000,000 with the position at 8,000,000 gives min(4,000,000,
        // 2,000,000) = 2,000,000; at the very end the result is 0, and the check below adds
        // nothing.
        info.duration = Math.min(CAPTION_DURATION, timeline.getDuration() - info.inPoint);
        if (info.duration <= 0) {
            return;
        }
        // Ends one above the highest saved Z value unless the new CaptionInfo already starts
        // higher: saved values 0 and 3 give 4. With an empty list the start value stays.
        for (CaptionInfo saved : captionInfoList) {
            info.zValue = Math.max(info.zValue, saved.zValue + 1);
        }
        captionInfoList.add(info);
        currentCaption = timeline.addCaption(info.text, info.inPoint, info.duration, null);
        // Gives the timeline caption the same Z value as its list entry, which is how
        // findCaptionIndex finds it again.
        currentCaption.setZValue(info.zValue);
        // The fragment redraws the outline of the new caption over the video.
        videoFragment.updateCaptionRect(currentCaption);
        videoFragment.refreshCaptionRect();
        // The text is asked for at once; CaptionEditHandler gives the dialog's callback this
        // activity and its currentCaption.
        new InputDialog(this, R.style.dialog, new CaptionEditCallback(new CaptionEditHandler(this))).show();
    }

    public void seekTimeline(long timestamp) {
        // Seeks the fragment's playback with a flag value of 0.
        videoFragment.seekTimeline(timestamp, 0);
    }

    /**
     * The index in captionInfoList of the caption with this Z value, or -1.
     */
    public static int findCaptionIndex(CaptionActivity activity, int zValue) {
        // Linear search; when two entries share a Z value the first wins.
        for (int i = 0; i < activity.captionInfoList.size(); i++) {
            if (activity.captionInfoList.get(i).zValue == zValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        // Releases the timeline made in initData before the base class tears down.
        TimelineUtil.removeTimeline(timeline);
        super.onDestroy();
    }

    /**
     * The caption screen whose current caption the input dialog edits.
     */
    public static class CaptionEditHandler {
        public final CaptionActivity activity;

        public CaptionEditHandler(CaptionActivity activity) {
            this.activity = activity;
        }
    }
}
