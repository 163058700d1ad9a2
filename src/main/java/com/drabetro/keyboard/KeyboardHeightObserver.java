/*
 * Callback through which KeyboardHeightProvider reports the keyboard height on every layout pass.
 */
package com.drabetro.keyboard;

public interface KeyboardHeightObserver {

    /**
     * The keyboard's height in pixels (0 or less while it is hidden) and the screen orientation.
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
