/*
 * Launches a WeChat mini program with a single static call. It builds a launch request from the
 * original id and the page path, then sends it through a WeChat API object created for the given
 * context.
 */
package com.drabetro.client.utils.Helper;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MiniProgramHelper {

    /**
     * Asks WeChat to open the mini program with this original id at the given page path.
     */
    public static void openMiniProgram(Context context, String originId, String path) {
        // The same app id as WXHelper registers.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        req.path = path;
        // Asks for the released build of the mini program rather than a development or preview
        // build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxapi.sendReq(req);
    }
}
