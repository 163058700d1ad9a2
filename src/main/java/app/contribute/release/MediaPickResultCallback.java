/*
 * Handles the result of a media pick or camera capture for the release activity and routes the Uri
 * by the activity's pickType: 1 adds a gallery image, 2 starts the cover step, 3 sets the video.
 * When isCameraMode is set, the Uri comes from the capture file; otherwise it comes from the
 * returned Intent. The activity must therefore set isCameraMode, capturePath and pickType before
 * launching the picker.
 */
package app.contribute.release;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.GalleryEntity;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.common.FileUtils;
import com.lorsatec.www.R;

import java.io.File;
import java.util.Objects;

/**
 *  MediaPickResultCallback实现了ActivityResultCallback接口，用于处理 ActivityResult 的返回事件
 * 根据返回的 ActivityResult 中的数据，进行相应的界面操作，包括显示图片、视频等
 */
public final class MediaPickResultCallback implements ActivityResultCallback {
    public final ContributeReleaseActivity activity;

    @Override
    public final void onActivityResult(Object result) {
        ContributeReleaseActivity activity = this.activity;
        ActivityResult activityResult = (ActivityResult) result;
        Objects.requireNonNull(activity);
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Uri uri = null;
            // The camera writes to capturePath, so the Uri is built for that file through the
            // app's FileProvider authority instead of being read from the result.
            if (activity.isCameraMode) {
                uri = FileUtils.getSupportFileUri(activity.activity, "com.lorsatec.www.fileprovider", new File(activity.capturePath));
            } else {
                uri = (Uri) activityResult.getData().getData();
            }

            if (uri != null) {
                if (activity.pickType == 1) {
                    GalleryEntity entity = new GalleryEntity();
                    entity.setUri(uri);
                    // New images go to the front. When this insert makes exactly ten entries,
                    // index 9 is removed, so a list of nine stays at nine by dropping its last
                    // entry.
                    activity.galleryItems.add(0, entity);
                    if (activity.galleryItems.size() == 10) {
                        activity.galleryItems.remove(9);
                    }
                    activity.galleryAdapter.setList(activity.galleryItems);
                    activity.pendingGalleryItems = activity.copyGalleryItems(activity.galleryItems);
                } else if (activity.pickType == 2) {
                    activity.coverList.clear();
                    // A camera Uri is kept in its string form, while a picked Uri is resolved to a
                    // file path by FileUtils.getPath.
                    if (activity.isCameraMode) {
                        activity.coverList.add(uri.toString());
                    } else {
                        activity.coverList.add(FileUtils.getPath(activity, uri));
                    }
                    activity.coverLauncher.launch(activity.coverIntent);
                } else if (activity.pickType == 3) {
                    activity.videoUri = uri;
                    if (activity.isCameraMode) {
                        activity.videoUrl = uri.toString();
                    } else {
                        activity.videoUrl = FileUtils.getPath(activity, uri);
                    }
                    // videoPath mirrors videoUrl. Once a video is set, the video view is disabled
                    // and given a black background.
                    activity.videoPath = activity.videoUrl;
                    com.bumptech.glide.Glide.with(activity).asDrawable().load(uri).into(activity.binding.ivVideo);
                    activity.binding.ivVideo.setEnabled(false);
                    activity.hideViews(activity.binding.tvAddVideo, activity.binding.tvAddVideoText);
                    activity.showViews(activity.binding.ivDelete, activity.binding.ivPlay);
                    activity.binding.ivVideo.setBackgroundColor(ContextCompat.getColor(activity, R.color.ff000000));
                }
            }
        }
    }

    public MediaPickResultCallback(ContributeReleaseActivity contributeReleaseActivity) {
        this.activity = contributeReleaseActivity;
    }
}
