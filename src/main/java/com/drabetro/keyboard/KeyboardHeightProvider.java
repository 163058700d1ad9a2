/*
 * Reports the soft keyboard height to a single observer on every global layout pass of a hidden
 * popup. The popup is as tall as the screen and shrinks when the keyboard opens, and the listener
 * compares its visible frame with the display size. start must run after the activity's content
 * has a window token, and nothing is reported until an observer is set.
 */
package com.drabetro.keyboard;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard through an invisible, zero-width popup window that resizes with it:
 * the keyboard's height is the screen height less the bottom of the popup's visible frame.
 */
public class KeyboardHeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;
    private final View popupView;
    private KeyboardHeightObserver observer;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new FrameLayout(activity);
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup's window shrink when the keyboard opens, and that is what
        // moves the bottom of the visible frame the measurement relies on.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width means the popup covers no content and takes no touches, while MATCH_PARENT
        // height lets it follow the full screen height.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Shows the popup over the activity's content; call it once the activity's window is laid
     * out.
     */
    public void start() {
        View parent = activity.findViewById(android.R.id.content);
        // Without a window token, showAtLocation cannot add the popup. A call made before the
        // content is attached therefore does nothing and has to be repeated later.
        if (!isShowing() && parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        if (observer == null) {
            return;
        }
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        // Example: on a screen 2000 pixels tall whose visible frame ends at 1300, the height is
        // 700. With the keyboard closed the frame can end at or below the screen height, which
        // gives 0 or a negative value.
        observer.onKeyboardHeightChanged(screenSize.y - rect.bottom, activity.getResources().getConfiguration().orientation);
    }
}
