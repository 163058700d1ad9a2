/*
 * Receives the outcome of an Alipay H5 payment that BrowserWebViewClient.shouldOverrideUrlLoading
 * handed to the SDK. It logs a message for each known result code and finishes the hosting
 * Activity when the log text marks the payment as cancelled midway. It then loads any return URL
 * in the WebView. The client's context must be an Activity.
 */
package d.d.a.browser;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;
import com.drabetro.client.utils.Helper.LogHelper;

public final class PayResultCallback implements H5PayCallback {
    public final BrowserWebViewClient client;
    public final WebView webView;

    public PayResultCallback(BrowserWebViewClient client, WebView webView) {
        this.client = client;
        this.webView = webView;
    }

    @Override
    public final void onPayResult(H5PayResultModel h5PayResultModel) {
        BrowserWebViewClient browserWebViewClient = client;
        WebView webView2 = webView;
        String returnUrl = h5PayResultModel.getReturnUrl();
        String resultCode = h5PayResultModel.getResultCode();
        // Unlisted codes skip logging only; the return URL below is still handled.
        switch (resultCode) {
            case "4000":
                LogHelper.d("=======>", "订单支付失败");
                break;
            case "5000":
                LogHelper.d("=======>", "请勿重复请求支付");
                break;
            case "6001":
                LogHelper.d("=======>", "中途取消支付");
                ((Activity) browserWebViewClient.context).finish();
                break;
            case "6002":
                LogHelper.d("=======>", "网络连接出错,请检查网络");
                break;
            case "6004":
            case "8000":
                LogHelper.d("=======>", "订单处理中，请稍后查询订单列表");
                break;
            case "9000":
                LogHelper.d("=======>", "订单支付成功");
                break;
            default:
                break;
        }
        // WebView methods must run on the UI thread, so the load is posted through the activity
        // with runOnUiThread.
        if (!TextUtils.isEmpty(returnUrl)) {
            ((Activity) browserWebViewClient.context).runOnUiThread(() -> webView2.loadUrl(returnUrl));
        }
    }
}
