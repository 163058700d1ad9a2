/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app, the Alipay payment SDK, a billing service
 * that is not served). payInterceptorWithUrl takes over the links to Alipay's cashier (alipays:
 * or a host under alipay.com) and reports the result later on the main thread, with the return_url
 * the link names. Nothing is paid here: the result is 4000 (not paid) unless a test's own call to
 * answer sets the result of the next payment.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    private static String nextResult;

    /**
     * The activity is ignored, where Alipay's PayTask uses it to show its payment pages.
     */
    public PayTask(Activity activity) {
    }

    /** The result code of the next payment only. */
    public static void answer(String resultCode) {
        nextResult = resultCode;
    }

    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (!"alipays".equals(uri.getScheme()) && (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com")))) {
            return false;
        }
        H5PayResultModel result = new H5PayResultModel();
        result.setResultCode(nextResult != null ? nextResult : "4000");
        result.setReturnUrl(uri.isHierarchical() ? uri.getQueryParameter("return_url") : null);
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onPayResult(result));
        return true;
    }
}
