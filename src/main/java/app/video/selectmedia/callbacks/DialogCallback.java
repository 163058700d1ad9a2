/*
 * Stateless listener for a tips dialog's ok button; it calls AppManager's finishActivity. Because
 * it holds no state, the single INSTANCE serves every dialog.
 */
package app.video.selectmedia.callbacks;

import android.view.View;

import com.drabetro.client.video.utils.AppManager;

import app.video.ui.dialog.OnTipsButtonClickListener;

/**
 * Ok on a tips dialog closes the screen that shows it.
 */
public final class DialogCallback implements OnTipsButtonClickListener {
    public static final DialogCallback INSTANCE = new DialogCallback();

    @Override
    public void onTipsButtoClick(View v) {
        AppManager.getInstance().finishActivity();
    }
}
