/*
 * Logs the value returned by a WebView script evaluation as an error-level entry under the notice
 * detail screen's tag, using one shared instance.
 */
package app.notice;

import android.webkit.ValueCallback;

import com.drabetro.client.ui.notice.NoticeDetailActivity;
import com.drabetro.common.LogUtil;

public final class JsResultLogger implements ValueCallback {
    public static final JsResultLogger INSTANCE = new JsResultLogger();

    @Override
    public void onReceiveValue(Object object) {
        // The cast assumes the result arrives as a String, so any other result type would throw
        // here.
        String s = (String) object;
        LogUtil.e(NoticeDetailActivity.TAG, s);
    }
}
