/*
 * Stand-in for the Meicam video SDK's NvsVideoClip (com.meicam.sdk, not served): a clip of a video
 * track.
 */
package com.meicam.sdk;

public class NvsVideoClip extends NvsClip {
    NvsVideoClip(String filePath, long inPoint, long trimIn, long trimOut) {
        super(filePath, inPoint, trimIn, trimOut);
    }
}
