/*
 * Stand-in for the Meicam video SDK's NvsAudioResolution (com.meicam.sdk, not served): the sample
 * rate and channel count of a timeline's sound.
 */
package com.meicam.sdk;

public class NvsAudioResolution {
    public int sampleRate;
    public int channelCount;
}
