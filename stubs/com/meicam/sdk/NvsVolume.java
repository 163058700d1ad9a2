/*
 * Stand-in for the Meicam video SDK's NvsVolume (com.meicam.sdk, not served): the left and right
 * gain of a track.
 */
package com.meicam.sdk;

public class NvsVolume {
    public float leftVolume;
    public float rightVolume;

    public NvsVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }
}
