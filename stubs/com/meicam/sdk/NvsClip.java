/*
 * Stand-in for the Meicam video SDK's NvsClip (com.meicam.sdk, not served): a piece of a media file
 * (trimIn to trimOut) placed on a track from inPoint, all in microseconds.
 */
package com.meicam.sdk;

public class NvsClip {
    final String filePath;
    final long inPoint;
    final long trimIn;
    final long trimOut;

    NvsClip(String filePath, long inPoint, long trimIn, long trimOut) {
        this.filePath = filePath;
        this.inPoint = inPoint;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return inPoint + trimOut - trimIn;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }
}
