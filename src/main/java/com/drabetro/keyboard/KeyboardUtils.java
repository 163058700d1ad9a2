/*
 * Static helpers for the soft keyboard: show it for an EditText, force a toggle, hide it from an
 * activity's window, or add a layout-change listener on a root view that reports show and hide
 * through SoftKeyboardListener. Each call looks up the InputMethodManager from the context it is
 * given.
 */
package com.drabetro.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.keyboard.layout.KeyboardLayoutListener;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void showSoftInput(EditText editText, Context ctx) {
        // The field is made focusable before requestFocus, which otherwise does not focus a view
        // that is not focusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    public static void toggleSoftInput( Context ctx) {
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }



    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        // With nothing focused, a new View is used so there is still a view to read a token from;
        // that unattached view gives a null window token.
        if (currentFocus == null) currentFocus = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * 设置键盘隐藏、显示的监听回调
     */
    public static void setKeyboardListener(Activity activity, View rootView, SoftKeyboardListener softKeyboardListener) {
        // Returns without registering anything when either argument is null; each call otherwise
        // adds one more listener to rootView.
        if (softKeyboardListener == null || rootView == null) return;
        KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener(rootView,activity,softKeyboardListener);
        rootView.addOnLayoutChangeListener(keyboardLayoutListener);
    }

    public interface SoftKeyboardListener {

        void onSoftKeyboardHide();

        void onSoftKeyboardShow();
    }

}
