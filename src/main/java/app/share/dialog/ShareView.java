/*
 * View contract; showShareData gets the share data string, or null when loading fails.
 */
package app.share.dialog;

import app.common.mvp.DialogCallback;

public interface ShareView extends DialogCallback {
    void showShareData(String placeHolder);
}
