/*
 * Creates a WeChat open SDK API instance with signature checking on, and registers the app id with
 * it.
 */
package com.drabetro.client.utils.Helper;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXHelper {
    public static void regToWX(Context context) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
    }
}
