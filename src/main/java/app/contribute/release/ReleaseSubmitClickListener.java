/*
 * Validates the release form on a submit click and starts the upload chain on the activity. Checks
 * run in order, and the first failure shows a toast and stops: the title is present, the title has
 * at least five characters, then article content for contributeType 1 or a description otherwise.
 * An upload already in progress also stops it.
 */
package app.contribute.release;

import android.net.Uri;
import android.view.View;

import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.video.utils.ToastUtil;
import com.drabetro.client.video.utils.Util;
import com.drabetro.common.FileUtils;
import com.drabetro.common.StringUtils;
import com.lorsatec.www.R;

import java.io.File;
import java.util.Objects;

public final class ReleaseSubmitClickListener implements View.OnClickListener {
    public final ContributeReleaseActivity activity;

    @Override
    public final void onClick(View view) {
        ContributeReleaseActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // isFastClick acts as a debounce, so a rapid repeat click does nothing at all.
        if (!Util.isFastClick()) {
            if (StringUtils.isEmpty(activity.binding.etTitle.getText().toString())) {
                ToastUtil.showToast(activity, activity.getString(R.string.input_title));
                return;
            }
            // Example: a title of "abcd" has length 4 and gets the title_limit toast.
            if (activity.binding.etTitle.getText().length() < 5) {
                ToastUtil.showToast(activity, activity.getString(R.string.title_limit));
                return;
            }
            if (activity.contributeType == 1) {
                if (StringUtils.isEmpty(activity.articleContent)) {
                    ToastUtil.showToast(activity, activity.getString(R.string.please_input_content));
                    return;
                }
            } else if (StringUtils.isEmpty(activity.binding.etDesc.getText().toString())) {
                ToastUtil.showToast(activity, activity.getString(R.string.input_des));
                return;
            }

            if (activity.isUploading) {
                return;
            }

            // With thumbType 1 and a chosen cover, the cover file is uploaded first with
            // thumbRequestCode. If no Uri can be built for it, the gallery upload and submit run
            // without it.
            if (activity.thumbType == 1 && !StringUtils.isEmpty(activity.localThumbPath)) {
                File file = new File(activity.localThumbPath);
                Uri uri = FileUtils.getSupportFileUri(activity.activity, "com.lorsatec.www.fileprovider", file);

                if (uri != null) {
                    activity.uploadFile(uri, activity.thumbRequestCode);
                } else {
                    activity.uploadGalleryThenSubmit();
                }
            } else {
                // For contributeType 2, a pending list holding one entry of type 1 counts as
                // having no images, so a toast asks for one instead of submitting.
                if (activity.contributeType == 2 && activity.pendingGalleryItems.size() == 1 && 1 == activity.pendingGalleryItems.get(0).getType()) {
                    CustomToastUtils.show(activity.activity, "请上传图片");
                } else {
                    activity.uploadGalleryThenSubmit();
                }
            }
        }
    }

    public ReleaseSubmitClickListener(ContributeReleaseActivity contributeReleaseActivity) {
        this.activity = contributeReleaseActivity;
    }
}
