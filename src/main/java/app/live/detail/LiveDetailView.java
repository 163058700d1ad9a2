/*
 * View side of the live detail screen, where showDetail receives the detail string or null on
 * failure.
 */
package app.live.detail;

import app.common.mvp.DialogCallback;

public interface LiveDetailView extends DialogCallback {
    void showDetail(String content);
}
