/*
 * Stand-in for the Meicam video SDK's NvsFxDescription (com.meicam.sdk, not served): the
 * parameters of a built-in effect. The stand-in engine's one described effect is "Beauty", whose
 * float parameters start at 0.
 */
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class NvsFxDescription {
    private final List<ParamInfoObject> params = new ArrayList<>();

    NvsFxDescription(String fxName) {
        // Any other name gives an empty list in this stub, while the SDK describes each of its
        // built-in effects.
        if ("Beauty".equals(fxName)) {
            for (String name : new String[]{"Strength", "Whitening", "Reddening"}) {
                ParamInfoObject param = new ParamInfoObject();
                param.put("paramName", name);
                param.put("floatDefVal", 0.0);
                params.add(param);
            }
        }
    }

    public List<ParamInfoObject> getAllParamsInfo() {
        return params;
    }

    public static class ParamInfoObject extends Hashtable<String, Object> {
        public String getString(String key) {
            Object value = get(key);
            return value == null ? null : value.toString();
        }

        public double getFloat(String key) {
            Object value = get(key);
            return value instanceof Number ? ((Number) value).doubleValue() : 0;
        }
    }
}
