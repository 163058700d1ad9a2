/*
 * Relays cover-image upload events from UploadManager into the release service's shared
 * releaseEntity, which the service and its EventBus subscribers read. Progress and failure update
 * that entity and post it on the default EventBus. A successful cover upload stores the returned
 * URL as the thumbnail and then starts the video upload, so the cover always goes up before the
 * video.
 */
package app.blog.release;

import com.drabetro.client.ui.blog.release.BlogReleaseService;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import org.greenrobot.eventbus.EventBus;

import app.bridge.UploadManager;

public class BlogCoverUploadListener implements UploadManager.UploadListener {
    public final BlogReleaseService service;

    public BlogCoverUploadListener(BlogReleaseService service) {
        this.service = service;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int rate) {
        // The same entity object is posted each time, so subscribers see the latest rate on the
        // shared instance.
        this.service.releaseEntity.progress = rate;
        EventBus.getDefault().post(this.service.releaseEntity);
    }

    @Override
    public void onSuccess(String url) {
        BlogReleaseService blogReleaseService = this.service;
        blogReleaseService.releaseEntity.thumbnail = url;
        blogReleaseService.releaseEntity.coverUploadSuccess = true;
        // Runs only after thumbnail and coverUploadSuccess are set, so the video step already sees
        // a finished cover.
        blogReleaseService.uploadVideo();
    }

    @Override
    public void onError() {
        // No further upload is started here.
        this.service.releaseEntity.failed = true;
        EventBus.getDefault().post(this.service.releaseEntity);
        CustomToastUtils.show(this.service, R.string.cover_upload_fail);
    }
}
