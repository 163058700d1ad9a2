/*
 * Turns the shared EditDataManager state into an NvsTimeline and keeps the two in step.
 * createTimeline makes the timeline with one video track and fills it, and each build method can
 * also be called alone to redo one part after an edit. Each method wipes its part before laying
 * the data again, so repeated calls don't pile up clips or captions. A false return means there
 * was no timeline or track to work on, or, for applyTheme, that the engine refused the theme.
 */
package com.drabetro.client.video.utils;

import android.text.TextUtils;

import com.drabetro.client.video.data.MusicInfo;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;

import java.util.ArrayList;
import java.util.List;

import app.client.video.core.edit.MediaClip;
import app.video.core.ui.edit.CaptionInfo;
import app.video.core.ui.edit.EditDataManager;
import app.video.core.ui.edit.StickerInfo;
import app.video.core.ui.edit.TransitionInfo;

/**
 * Builds timelines from the shared edit state (EditDataManager): video track 0 holds the clips,
 * audio track 0 the music; then the theme and the captions.
 */
public class TimelineUtil {
    /**
     * Null before the engine is initialised. Without a resolution the aspect ratio chooses one.
     */
    public static NvsTimeline createTimeline() {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (context == null) {
            return null;
        }
        EditDataManager data = EditDataManager.getInstance();
        // An explicit resolution in the edit state wins over the one derived from the aspect
        // ratio.
        NvsVideoResolution resolution = data.resolution != null ? data.resolution : Util.getVideoEditResolution(data.aspectRatio);
        NvsAudioResolution audioResolution = new NvsAudioResolution();
        // The timeline runs at 25 frames per second with 44.1 kHz stereo audio.
        audioResolution.sampleRate = 44100;
        audioResolution.channelCount = 2;
        NvsTimeline timeline = context.createTimeline(resolution, new NvsRational(25, 1), audioResolution);
        if (timeline == null) {
            return null;
        }
        // Track 0 must exist before reBuildVideoTrack runs, because without it that method returns
        // false.
        timeline.appendVideoTrack();
        reBuildVideoTrack(timeline);
        // Captions are laid after the theme, and setCaption removes every caption except those of
        // category 2.
        applyTheme(timeline, data.themeName);
        buildTimelineMusic(timeline, data.musicInfos);
        setCaption(timeline, data.captionList);
        return timeline;
    }

    public static void removeTimeline(NvsTimeline timeline) {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (context != null && timeline != null) {
            context.removeTimeline(timeline);
        }
    }

    /**
     * Lays the clips again, with their trims, at the video volume.
     */
    public static boolean reBuildVideoTrack(NvsTimeline timeline) {
        // Without a timeline or a track 0, the method returns false and changes nothing.
        NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        if (track == null) {
            return false;
        }
        // Clearing first makes a rebuild replace the clips instead of adding to them. The clips
        // then go in list order, each from its trimIn to its trimOut of the source, and the video
        // volume applies to both channels.
        track.removeAllClips();
        EditDataManager data = EditDataManager.getInstance();
        for (MediaClip clip : data.clips) {
            track.appendClip(clip.path, clip.trimIn, clip.trimOut);
        }
        track.setVolumeGain(data.videoVolume, data.videoVolume);
        return true;
    }

    /**
     * An empty or "None" package id removes the theme.
     */
    public static boolean applyTheme(NvsTimeline timeline, String themePackageId) {
        if (timeline == null) {
            return false;
        }
        if (TextUtils.isEmpty(themePackageId) || "None".equals(themePackageId)) {
            timeline.removeCurrentTheme();
            return true;
        }
        // Returns the engine's answer, which is false when it can't apply the package.
        return timeline.applyTheme(themePackageId);
    }

    /**
     * Replaces the user's captions (not the theme's) with the list.
     */
    public static boolean setCaption(NvsTimeline timeline, ArrayList<CaptionInfo> captionList) {
        if (timeline == null) {
            return false;
        }
        NvsTimelineCaption caption = timeline.getFirstCaption();
        while (caption != null) {
            // Category 2 captions are stepped over and all others removed. removeCaption's return
            // serves as the next caption to visit, so the walk advances in both branches.
            caption = caption.getCategory() == 2 ? timeline.getNextCaption(caption) : timeline.removeCaption(caption);
        }
        if (captionList != null) {
            for (CaptionInfo info : captionList) {
                NvsTimelineCaption added = timeline.addCaption(info.text, info.inPoint, info.duration, null);
                // A caption the engine refuses is skipped without ending the loop.
                if (added != null) {
                    added.setZValue(info.zValue);
                }
            }
        }
        return true;
    }

    /**
     * Lays each music on audio track 0 as VideoEditActivity sets it out: the trimmed part from its
     * in point, fading in; then its full repeats and the cut rest, the last piece fading out.
     */
    public static boolean buildTimelineMusic(NvsTimeline timeline, List<MusicInfo> musicInfos) {
        if (timeline == null) {
            return false;
        }
        NvsAudioTrack track = timeline.getAudioTrackByIndex(0);
        // With no music, the track is cleared but no track is created.
        if (musicInfos == null || musicInfos.isEmpty()) {
            if (track != null) {
                track.removeAllClips();
            }
            return true;
        }
        if (track == null) {
            track = timeline.appendAudioTrack();
        }
        track.removeAllClips();
        for (MusicInfo mi : musicInfos) {
            NvsAudioClip clip = track.addClip(mi.getFilePath(), mi.getInPoint(), mi.getTrimIn(), mi.getTrimOut());
            NvsAudioClip last = clip;
            // length is one full pass of the music on the timeline and sets the spacing of the
            // repeats.
            long length = mi.getOriginalOutPoint() - mi.getOriginalInPoint();
            for (int i = 0; i <= mi.getExtraMusic(); i++) {
                boolean rest = i == mi.getExtraMusic();
                // Take an original in point of 0, out point of 30 s, trim 0 to 30 s, extraMusic 2
                // and 10 s left. Rounds 0 and 1 lay full passes at 30 s and 60 s, and round 2 lays
                // source 0 to 10 s at 90 s. With nothing left, round 2 is dropped and the 60 s
                // pass is the last piece.
                if (rest && mi.getExtraMusicLeft() <= 0) {
                    break;
                }
                long trimOut = rest ? mi.getOriginalTrimIn() + mi.getExtraMusicLeft() : mi.getOriginalTrimOut();
                NvsAudioClip repeat = track.addClip(mi.getFilePath(), mi.getOriginalOutPoint() + length * i, mi.getOriginalTrimIn(), trimOut);
                if (repeat != null) {
                    // When the engine refuses a repeat, the previous clip stays the one to fade
                    // out, falling back to the first clip.
                    last = repeat;
                }
            }
            if (clip != null) {
                clip.setFadeInDuration(mi.getFadeDuration());
            }
            if (last != null) {
                last.setFadeOutDuration(mi.getFadeDuration());
            }
        }
        // One music volume covers the whole track on both channels, set after all the clips are
        // in.
        float gain = EditDataManager.getInstance().musicVolume;
        track.setVolumeGain(gain, gain);
        return true;
    }

    /*
     * No screen of the app makes filters, stickers, transitions or voice recordings for an edit, so
     * these have nothing to lay on the timeline.
     */

    public static boolean buildTimelineFilter(NvsTimeline timeline, Object filterData) {
        return timeline != null;
    }

    public static boolean setSticker(NvsTimeline timeline, ArrayList<StickerInfo> stickerList) {
        return timeline != null;
    }

    public static boolean setTransition(NvsTimeline timeline, TransitionInfo transitionInfo) {
        return timeline != null;
    }

    public static boolean buildTimelineRecordAudio(NvsTimeline timeline, Object recordData) {
        return timeline != null;
    }
}
