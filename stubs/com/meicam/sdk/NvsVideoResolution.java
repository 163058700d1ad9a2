/*
 * Stand-in for the Meicam video SDK's NvsVideoResolution (com.meicam.sdk, not served): the frame
 * size and pixel aspect ratio of a timeline.
 */
package com.meicam.sdk;

public class NvsVideoResolution {
    public int imageWidth;
    public int imageHeight;
    public NvsRational imagePAR;
}
