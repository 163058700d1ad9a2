/*
 * Single-method listener given the tapped view; DialogCallback.INSTANCE is one implementation.
 */
package app.video.ui.dialog;

import android.view.View;

/**
 * The ok button of the tips dialog of Util.showDialog.
 */
public interface OnTipsButtonClickListener {
    void onTipsButtoClick(View v);
}
