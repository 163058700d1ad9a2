/*
 * A UI-thread task that reapplies stored layout params to the bridge's WebView. setLayoutParams
 * triggers a new layout pass after the height was changed in place.
 */
package app.bridge;

import android.view.ViewGroup;

public final class LayoutParamsUpdater implements Runnable {
    public final JsBridge webBridge;
    public final ViewGroup.LayoutParams params;

    public LayoutParamsUpdater(JsBridge webBridge, ViewGroup.LayoutParams params) {
        this.webBridge = webBridge;
        this.params = params;
    }

    @Override
    public void run() {
        JsBridge webBridge = this.webBridge;
        ViewGroup.LayoutParams params = this.params;
        webBridge.webView.setLayoutParams(params);
    }
}
