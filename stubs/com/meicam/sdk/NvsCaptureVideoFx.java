/*
 * Stand-in for the Meicam video SDK's NvsCaptureVideoFx (com.meicam.sdk, not served): an effect on
 * the camera preview, built in (by name) or from an installed package (by id), holding the float
 * parameters set on it.
 */
package com.meicam.sdk;

import java.util.HashMap;

public class NvsCaptureVideoFx {
    final String builtinName;
    final String packageId;
    private final HashMap<String, Double> floatValues = new HashMap<>();

    NvsCaptureVideoFx(String builtinName, String packageId) {
        this.builtinName = builtinName;
        this.packageId = packageId;
    }

    /**
     * Empty for a packaged effect.
     */
    public String getBuiltinCaptureVideoFxName() {
        return builtinName == null ? "" : builtinName;
    }

    /**
     * Only stored: the preview shows no effect in this stub, unlike the SDK.
     */
    public void setFloatVal(String name, double value) {
        floatValues.put(name, value);
    }

    public double getFloatVal(String name) {
        Double value = floatValues.get(name);
        return value == null ? 0 : value;
    }
}
