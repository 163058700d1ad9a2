/*
 * Stand-in for the Meicam video SDK's NvsTrack (com.meicam.sdk, not served): the clips of one
 * track, ordered by in point, and the track's volume.
 */
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.Comparator;

public class NvsTrack<C extends NvsClip> {
    final ArrayList<C> clips = new ArrayList<>();
    private float leftGain = 1;
    private float rightGain = 1;

    C add(C clip) {
        clips.add(clip);
        clips.sort(Comparator.comparingLong(NvsClip::getInPoint));
        return clip;
    }

    public int getClipCount() {
        return clips.size();
    }

    public C getClipByIndex(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    public boolean removeAllClips() {
        clips.clear();
        return true;
    }

    /**
     * The out point of the last clip.
     */
    public long getDuration() {
        long duration = 0;
        for (C clip : clips) {
            duration = Math.max(duration, clip.getOutPoint());
        }
        return duration;
    }

    public void setVolumeGain(float left, float right) {
        leftGain = left;
        rightGain = right;
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(leftGain, rightGain);
    }
}
