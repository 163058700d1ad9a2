/*
 * Stand-in for the Meicam video SDK's NvsLiveWindow (com.meicam.sdk, not served): the view the
 * engine draws the camera preview or a timeline into. This one draws nothing.
 */
package com.meicam.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NvsLiveWindow extends View {
    public NvsLiveWindow(Context context) {
        super(context);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
