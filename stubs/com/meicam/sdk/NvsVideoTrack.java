/*
 * Stand-in for the Meicam video SDK's NvsVideoTrack (com.meicam.sdk, not served): video clips laid
 * end to end, each as long as its file, or its trim, says.
 */
package com.meicam.sdk;

public class NvsVideoTrack extends NvsTrack<NvsVideoClip> {
    public NvsVideoClip appendClip(String filePath) {
        return appendClip(filePath, 0, Long.MAX_VALUE);
    }

    /**
     * The trim is cut to the file's length. Null when the file can't be read or the trim is empty.
     */
    public NvsVideoClip appendClip(String filePath, long trimIn, long trimOut) {
        NvsAVFileInfo info = filePath == null ? null : NvsAVFileInfo.read(filePath);
        if (info == null) {
            return null;
        }
        trimOut = Math.min(trimOut, info.getDuration());
        if (trimOut <= trimIn) {
            return null;
        }
        return add(new NvsVideoClip(filePath, getDuration(), trimIn, trimOut));
    }
}
