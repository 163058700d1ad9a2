/*
 * Stand-in for the Meicam video SDK's NvsAudioTrack (com.meicam.sdk, not served): audio clips
 * placed at given points of the timeline.
 */
package com.meicam.sdk;

public class NvsAudioTrack extends NvsTrack<NvsAudioClip> {
    /**
     * Null for a missing path or an empty trim.
     */
    public NvsAudioClip addClip(String filePath, long inPoint, long trimIn, long trimOut) {
        if (filePath == null || trimOut <= trimIn) {
            return null;
        }
        return add(new NvsAudioClip(filePath, inPoint, trimIn, trimOut));
    }
}
