/*
 * Drives the release screen's upload panel while a video is uploaded directly from the activity,
 * then submits the post. Start shows the progress area and hides the failure row and play icon.
 * Progress updates the label and bar. Success hides the panel, builds a BlogReleaseEntity from the
 * form with the uploaded URL and passes it to the presenter's submitEntity. Failure hides the
 * loading state, shows the failure row and clears the uploading flag.
 */
package app.blog.release;

import android.view.View;

import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.ActivityBlogReleaseBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.bridge.UploadManager;

/**
 * Each instance is bound to one activity and writes straight into its binding, so callbacks must
 * arrive while that activity's views exist.
 */
public class BlogUploadListener implements UploadManager.UploadListener {
    public final BlogReleaseActivity activity;

    public BlogUploadListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        ((ActivityBlogReleaseBinding) this.activity.binding).llUploadState.setVisibility(View.VISIBLE);
        ((ActivityBlogReleaseBinding) this.activity.binding).llUploadProgress.setVisibility(View.VISIBLE);
        ((ActivityBlogReleaseBinding) this.activity.binding).llUploadFail.setVisibility(View.GONE);
        ((ActivityBlogReleaseBinding) this.activity.binding).ivPlaIcon.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int rate) {
        ((ActivityBlogReleaseBinding) this.activity.binding).tvUploadProgress.setText(this.activity.getString(R.string.uploading) + rate + "%");
        ((ActivityBlogReleaseBinding) this.activity.binding).pbUpload.setProgress(rate);
    }

    @Override
    public void onSuccess(String url) {
        ((ActivityBlogReleaseBinding) this.activity.binding).llUploadState.setVisibility(View.GONE);
        ((ActivityBlogReleaseBinding) this.activity.binding).ivPlaIcon.setVisibility(View.VISIBLE);
        // Title and description are read at success time, so edits made during the upload are
        // included.
        String title = ((ActivityBlogReleaseBinding) this.activity.binding).etBlogTitle.getText().toString();
        String contents = ((ActivityBlogReleaseBinding) this.activity.binding).etBlogDesc.getText().toString();
        ChannelEntity channelEntity = this.activity.category;
        // A missing category or task is sent as an empty string, not null.
        String categoryIds = channelEntity != null ? channelEntity.id : "";
        TaskEntity taskEntity = this.activity.task;
        String topicIds = taskEntity != null ? taskEntity.taskId : "";
        BlogReleaseEntity releaseEntity = new BlogReleaseEntity();
        releaseEntity.title = title;
        releaseEntity.topicIds = topicIds;
        releaseEntity.categoryId = categoryIds;
        releaseEntity.contents = contents;
        // The server URL from the upload replaces the local video path used by the service route.
        releaseEntity.videoUrl = url;
        releaseEntity.isOrigin = ((ActivityBlogReleaseBinding) this.activity.binding).switchView.isChecked();
        releaseEntity.scale = String.valueOf(this.activity.videoScale);
        releaseEntity.orientation = String.valueOf(this.activity.videoOrientation);
        // This route sends no cover, and no duration or postId either, unlike the publish button's
        // entity.
        releaseEntity.thumbnail = null;
        ((BlogReleasePresenter) this.activity.presenter).submitEntity(releaseEntity);
    }

    @Override
    public void onError() {
        // Closes any loading indicator before the failure row appears.
        this.activity.hideLoading();
        BlogReleaseActivity blogReleaseActivity = this.activity;
        // The publish button only proceeds while uploading is false. Clearing it here allows a
        // new attempt after the failure.
        blogReleaseActivity.uploading = false;
        ((ActivityBlogReleaseBinding) blogReleaseActivity.binding).llUploadProgress.setVisibility(View.VISIBLE);
        ((ActivityBlogReleaseBinding) this.activity.binding).llUploadFail.setVisibility(View.VISIBLE);
        ((ActivityBlogReleaseBinding) this.activity.binding).llUploadProgress.setVisibility(View.GONE);
        ((ActivityBlogReleaseBinding) this.activity.binding).ivPlaIcon.setVisibility(View.VISIBLE);
        // The failure toast comes after the UI reset, so the screen already shows the failed
        // state.
        CustomToastUtils.show(this.activity.activity, this.activity.getString(R.string.upload_fail));
    }
}
