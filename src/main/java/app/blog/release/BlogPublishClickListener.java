/*
 * Handles the publish button: it checks the agreement box, builds a BlogReleaseEntity from the
 * form and video fields, and starts BlogReleaseService with it under the extra
 * "BlogReleaseEntity". For a new post it posts ValueEvent(1) and closes every screen above
 * MainActivity. For an edit of an existing post it returns RESULT_OK to its caller and finishes.
 * The activity's uploading flag keeps repeated clicks from starting a second service run.
 */
package app.blog.release;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.ActivityBlogReleaseBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.blog.release.BlogReleaseService;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.lorsatec.www.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Stack;

import app.bridge.ActivityTracker;
import app.event.ValueEvent;

public final class BlogPublishClickListener implements View.OnClickListener {
    public final BlogReleaseActivity activity;

    @Override
    public final void onClick(View view) {
        BlogReleaseActivity activity = this.activity;
        // The dialog is created on every click, before the agreement and uploading checks.
        activity.progressDialog = DialogUtils.getInstance(activity.activity).createProgressDialog(activity.getString(R.string.uploading));
        if (!activity.privacyChecked) {
            CustomToastUtils.show(activity.activity, R.string.please_check_the_agreement);
        } else if (!activity.uploading) {
            activity.uploading = true;
            Intent intent = new Intent(activity.activity, BlogReleaseService.class);
            String title = ((ActivityBlogReleaseBinding) activity.binding).etBlogTitle.getText().toString();
            String contents = ((ActivityBlogReleaseBinding) activity.binding).etBlogDesc.getText().toString();
            ChannelEntity channelEntity = activity.category;
            // A missing category or task is sent as an empty string, not null.
            String categoryIds = channelEntity != null ? channelEntity.id : "";
            TaskEntity taskEntity = activity.task;
            String topicIds = taskEntity != null ? taskEntity.taskId : "";
            BlogReleaseEntity entity = new BlogReleaseEntity();
            entity.title = title;
            entity.topicIds = topicIds;
            entity.categoryId = categoryIds;
            entity.contents = contents;
            entity.videoUrl = activity.videoPath;
            entity.isOrigin = ((ActivityBlogReleaseBinding) activity.binding).switchView.isChecked();
            entity.scale = String.valueOf(activity.videoScale);
            entity.orientation = String.valueOf(activity.videoOrientation);
            entity.duration = activity.videoDuration;
            // thumbnail holds the local or remote cover path chosen in the activity; the service
            // uploads it when needed.
            String thumbnail = entity.thumbnail = activity.coverPath;
            BlogWorksEntity worksEntity = activity.worksEntity;
            if (worksEntity != null) {
                // Editing an existing post: the video is already uploaded, a remote cover needs no upload
                entity.blogWorksEntity = worksEntity;
                entity.postId = worksEntity.postId;
                entity.videoUploadSuccess = true;
                // Example: an empty coverPath gives true, "http..." gives true, and a local file
                // path gives false, so only a local cover is uploaded again.
                entity.coverUploadSuccess = TextUtils.isEmpty(thumbnail) || activity.coverPath.startsWith("http");
                entity.isUpdate = true;
            } else {
                // A null postId together with isUpdate false marks a new post.
                entity.postId = null;
                entity.isUpdate = false;
            }
            intent.putExtra("BlogReleaseEntity", entity);
            activity.startService(intent);
            if (activity.worksEntity == null) {
                EventBus.getDefault().post(new ValueEvent(1));
                // Close every activity stacked above MainActivity
                ActivityTracker tracker = ActivityTracker.SingletonHolder.INSTANCE;
                Stack<Activity> activityStack = tracker.activityStack;
                if (activityStack != null) {
                    // Walks from the top of the stack down and stops at the first MainActivity; if
                    // there is none, every tracked activity is finished.
                    for (int i = activityStack.size() - 1; i >= 0 && !(tracker.activityStack.get(i) instanceof MainActivity); i--) {
                        tracker.activityStack.get(i).finish();
                    }
                }
            } else {
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1);
                activity.finish();
            }
        }
    }

    public BlogPublishClickListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
