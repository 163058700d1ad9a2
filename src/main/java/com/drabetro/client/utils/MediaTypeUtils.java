/*
 * Checks a file chooser's accept types for an image request; a null array or null entries never
 * count, so those give false.
 */
package com.drabetro.client.utils;

public class MediaTypeUtils {

    /**
     * True when a file chooser's accept types ask for images ("image/*", "image/png", ...).
     */
    public static boolean isImage(String[] acceptTypes) {
        if (acceptTypes != null) {
            for (String type : acceptTypes) {
                // A plain prefix test, with no case folding.
                if (type != null && type.startsWith("image")) {
                    return true;
                }
            }
        }
        return false;
    }
}
