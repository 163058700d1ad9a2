/*
 * Watches layout changes and turns them into show and hide calls on the supplied listener. Each
 * change compares the height of the window's visible frame with the root view's height. It calls
 * the listener only when the result flips, and keyboardShown holds the last state it reported.
 */
package app.keyboard.layout;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.drabetro.keyboard.KeyboardUtils;

/**
 * Tells the listener when the soft keyboard comes up or goes down: it counts as shown while the
 * root view's visible frame is more than a quarter shorter than the root view.
 */
public class KeyboardLayoutListener implements View.OnLayoutChangeListener {

    public final View rootView;
    public final Activity activity;
    public final KeyboardUtils.SoftKeyboardListener listener;
    /**
     * Starts false, so a first layout with no keyboard up reports nothing.
     */
    public boolean keyboardShown;

    public KeyboardLayoutListener(View rootView, Activity activity, KeyboardUtils.SoftKeyboardListener listener) {
        this.rootView = rootView;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = rootView.getRootView().getHeight();
        // The quarter uses integer division. With a 2000 px root, a 1400 px frame leaves 600 > 500
        // and counts as shown. A 1600 px frame leaves 400 and counts as hidden.
        boolean shown = rootHeight - rect.height() > rootHeight / 4;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (shown) {
                listener.onSoftKeyboardShow();
            } else {
                listener.onSoftKeyboardHide();
            }
        }
    }
}
