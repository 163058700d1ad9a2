/*
 * Stand-in for the Meicam video SDK's NvsTimeline (com.meicam.sdk, not served): the video and audio
 * tracks, captions and theme of an edit, and its playback position. It lasts as long as its longest
 * video track. A theme is only kept by its package id: the stand-in has no theme content.
 */
package com.meicam.sdk;

import java.util.ArrayList;

public class NvsTimeline {
    private final NvsVideoResolution videoRes;
    private final ArrayList<NvsVideoTrack> videoTracks = new ArrayList<>();
    private final ArrayList<NvsAudioTrack> audioTracks = new ArrayList<>();
    private final ArrayList<NvsTimelineCaption> captions = new ArrayList<>();
    private String themeId;
    private String themeTitleText;
    private float themeMusicGain = 1;
    long position;

    NvsTimeline(NvsVideoResolution videoRes) {
        this.videoRes = videoRes;
    }

    public NvsVideoResolution getVideoRes() {
        return videoRes;
    }

    public long getDuration() {
        long duration = 0;
        for (NvsVideoTrack track : videoTracks) {
            duration = Math.max(duration, track.getDuration());
        }
        return duration;
    }

    public NvsVideoTrack appendVideoTrack() {
        NvsVideoTrack track = new NvsVideoTrack();
        videoTracks.add(track);
        return track;
    }

    public NvsVideoTrack getVideoTrackByIndex(int index) {
        return index >= 0 && index < videoTracks.size() ? videoTracks.get(index) : null;
    }

    public NvsAudioTrack appendAudioTrack() {
        NvsAudioTrack track = new NvsAudioTrack();
        audioTracks.add(track);
        return track;
    }

    public NvsAudioTrack getAudioTrackByIndex(int index) {
        return index >= 0 && index < audioTracks.size() ? audioTracks.get(index) : null;
    }

    public boolean removeAudioTrack(int index) {
        if (index < 0 || index >= audioTracks.size()) {
            return false;
        }
        audioTracks.remove(index);
        return true;
    }

    public NvsTimelineCaption addCaption(String text, long inPoint, long duration, String captionStylePackageId) {
        // The caption style package is ignored in this stub, unlike the SDK, which applies that
        // style to the new caption.
        NvsTimelineCaption caption = new NvsTimelineCaption(text, inPoint, inPoint + duration, 0, 0);
        captions.add(caption);
        return caption;
    }

    /**
     * Returns the caption after the removed one.
     */
    public NvsTimelineCaption removeCaption(NvsTimelineCaption caption) {
        int index = captions.indexOf(caption);
        if (index < 0) {
            return null;
        }
        captions.remove(index);
        return index < captions.size() ? captions.get(index) : null;
    }

    public NvsTimelineCaption getFirstCaption() {
        return captions.isEmpty() ? null : captions.get(0);
    }

    public NvsTimelineCaption getNextCaption(NvsTimelineCaption caption) {
        int index = captions.indexOf(caption);
        return index >= 0 && index + 1 < captions.size() ? captions.get(index + 1) : null;
    }

    public boolean applyTheme(String themePackageId) {
        // Any id, even null, is kept and true is returned; the SDK applies only an installed theme
        // package and returns false otherwise.
        themeId = themePackageId;
        return true;
    }

    public void removeCurrentTheme() {
        themeId = null;
    }

    public String getCurrentThemeId() {
        return themeId;
    }

    public void setThemeTitleCaptionText(String text) {
        themeTitleText = text;
    }

    public void setThemeMusicVolumeGain(float left, float right) {
        // Only the left gain is kept in this stub, and the right gain is dropped, while the SDK
        // takes separate left and right gains.
        themeMusicGain = left;
    }

    public float getThemeMusicVolumeGain() {
        return themeMusicGain;
    }
}
