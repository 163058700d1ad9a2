/*
 * Handles the server's reply to a blog submission made from BlogReleaseService. A JSON reply with
 * code 0 counts as success: the application's pending release is cleared, the server's "data" text
 * is shown, the entity is marked published and posted on EventBus, and the service stops. Every
 * other outcome, including a non-zero code or a parse exception, ends in the submit_fail toast and
 * leaves the service running.
 */
package app.blog.release;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.ui.blog.release.BlogReleaseService;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.LogUtil;
import com.lorsatec.www.R;

import org.greenrobot.eventbus.EventBus;

import app.api.CollectionService;

public final class BlogSubmitResultCallback implements CollectionService.ResultCallback {
    public final BlogReleaseService service;

    @Override
    public final void onResult(String str) {
        BlogReleaseService service = this.service;
        try {
            JSONObject object = JSON.parseObject(str);
            if (object.getIntValue("code") == 0) {
                ((CloudBlobApplication) service.getApplication()).pendingRelease = null;
                CustomToastUtils.show(service, object.getString("data"));
                service.releaseEntity.published = true;
                // Posted before stopSelf, so subscribers get the published state while the service
                // is still alive.
                EventBus.getDefault().post(service.releaseEntity);
                service.stopSelf();
                return;
            }
        } catch (Exception e) {
            // A parse failure is only logged; control falls through to the failure toast below.
            LogUtil.e(BlogReleaseService.TAG, e.getMessage());
        }
        CustomToastUtils.show(service, service.getString(R.string.submit_fail));
    }

    public BlogSubmitResultCallback(BlogReleaseService service) {
        this.service = service;
    }
}
