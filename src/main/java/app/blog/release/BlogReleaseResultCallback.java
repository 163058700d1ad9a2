/*
 * Handles the server reply to a blog release sent by BlogReleaseService. On code 0 it clears the
 * application's pendingRelease, toasts the returned data text, marks the service's releaseEntity
 * as published, posts that entity on the default EventBus and stops the service. Any other code or
 * a parse failure falls through to a generic failure toast.
 */
package app.blog.release;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.ui.blog.release.BlogReleaseService;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.api.CollectionService;
import org.greenrobot.eventbus.EventBus;

public final class BlogReleaseResultCallback implements CollectionService.ResultCallback {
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
                EventBus.getDefault().post(service.releaseEntity);
                service.stopSelf();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a non-zero code or any exception, and on this path stopSelf is not called,
        // so the service keeps running.
        CustomToastUtils.show(service, service.getString(R.string.submit_fail));
    }

    public BlogReleaseResultCallback(BlogReleaseService blogReleaseService) {
        this.service = blogReleaseService;
    }
}
