/*
 * Click handler that starts a direct video upload from the release screen. It resets the progress
 * bar, turns the local video path into a content URI through the app's FileProvider authority, and
 * either reports a missing file or sets uploading, calls onConfirm and hands the URI to the
 * activity's UploadManager. Progress, success and failure then arrive in a BlogUploadListener
 * bound to the same activity.
 */
package app.blog.release;

import android.net.Uri;
import android.view.View;

import com.drabetro.client.databinding.ActivityBlogReleaseBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FileUtils;
import com.lorsatec.www.R;

import java.io.File;

public final class VideoUploadClickListener implements View.OnClickListener {
    public final BlogReleaseActivity activity;

    @Override
    public final void onClick(View view) {
        BlogReleaseActivity activity = this.activity;
        ((ActivityBlogReleaseBinding) activity.binding).pbUpload.setProgress(0);
        File file = new File(activity.videoPath);
        Uri supportFileUri = FileUtils.getSupportFileUri(activity.activity, "com.lorsatec.www.fileprovider", file);
        // A null URI means the file can't be reached. No upload starts, and clearing
        // uploading leaves publishing possible.
        if (supportFileUri == null) {
            activity.uploading = false;
            CustomToastUtils.show(activity.activity, R.string.video_not_exist);
        } else {
            // Set before the upload starts, so the publish button refuses a second start while
            // this one runs.
            activity.uploading = true;
            activity.onConfirm();
            activity.uploadManager.upload(supportFileUri, new BlogUploadListener(activity));
        }
    }

    public VideoUploadClickListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
