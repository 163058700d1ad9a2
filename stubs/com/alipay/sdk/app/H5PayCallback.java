/*
 * Stand-in for Alipay's H5PayCallback (com.alipay.sdk.app, the Alipay payment SDK, which is not
 * served): receives the result of a payment that PayTask took over from a web page.
 */
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
