/*
 * Stand-in for the Meicam video SDK's NvsRational (com.meicam.sdk, not served): a fraction, used
 * for frame rates and pixel aspect ratios.
 */
package com.meicam.sdk;

public class NvsRational {
    public int num;
    public int den;

    public NvsRational(int num, int den) {
        this.num = num;
        this.den = den;
    }
}
