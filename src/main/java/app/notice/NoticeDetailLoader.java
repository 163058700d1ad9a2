/*
 * Passes the notice's JSON text to the page by calling the script function HtmlJsGetNoticeDetail
 * in the activity's WebView, and hands the script's return value to the shared logger.
 */
package app.notice;

import com.drabetro.client.ui.notice.NoticeDetailActivity;

public final class NoticeDetailLoader implements Runnable {
    public final NoticeDetailActivity activity;

    public NoticeDetailLoader(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The JSON text is joined into the script unquoted, so it reaches the function as an
        // object literal.
        activity.webView.evaluateJavascript(
                "javascript:HtmlJsGetNoticeDetail(" + activity.notice.json + ")",
                JsResultLogger.INSTANCE);
    }
}
