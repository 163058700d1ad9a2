/*
 * Runs a blog release in the background as a chain: upload the cover unless already uploaded, then
 * the video unless already uploaded, then submit through the update endpoint or
 * CollectionService.createVideo. Every step reads and writes the shared releaseEntity, and
 * progress, success and failure are broadcast by posting that same entity on the default EventBus.
 * The application's isReady flag is set true once a start command begins the chain and false when
 * the service is destroyed.
 */
package com.drabetro.client.ui.blog.release;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FileUtils;
import com.drabetro.common.LogUtil;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.lorsatec.www.R;

import app.api.CollectionService;
import app.api.ContentQueryCallback;
import app.bridge.UploadManager;
import app.blog.release.BlogCoverUploadListener;
import app.blog.release.BlogReleaseResultCallback;
import app.blog.release.BlogSubmitResultCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class BlogReleaseService extends Service {
    public static final String TAG = BlogReleaseService.class.getSimpleName();
    /**
     * Replaced by a new UploadManager on each start command; onDestroy detaches the listener of
     * its current task.
     */
    public UploadManager uploader;
    /**
     * Each start command replaces this with the entity from the intent extra, and upload callbacks
     * compare against it to tell whether they are still current.
     */
    public BlogReleaseEntity releaseEntity;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof CloudBlobApplication) {
            ((CloudBlobApplication) getApplication()).isReady = false;
        }
        // Clearing the task's listener stops upload callbacks from reaching a destroyed service.
        if (uploader != null && uploader.task != null) {
            /*取消监听(回调)*/
            uploader.task.listener = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service after killing it; nothing is
        // started then.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        uploader = UploadManager.create(this);
        releaseEntity = (BlogReleaseEntity) intent.getSerializableExtra("BlogReleaseEntity");
        // Clears a failure left by an earlier attempt, so a retried entity starts unflagged.
        releaseEntity.failed = false;

        if (releaseEntity.coverUploadSuccess) {
            uploadVideo();
        } else {
            String thumbnail = releaseEntity.thumbnail;
            // When the cover file yields no provider URI, the cover step is skipped and the video
            // is uploaded directly.
            Uri coverUri = FileUtils.getSupportFileUri(this, "com.lorsatec.www.fileprovider", new File(thumbnail));
            if (coverUri != null && !releaseEntity.coverUploadSuccess) {
                 uploader.upload(coverUri, new BlogCoverUploadListener(this));
            } else {
                uploadVideo();
            }
        }

        if (getApplication() instanceof CloudBlobApplication) {
            ((CloudBlobApplication) getApplication()).isReady = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }


    public final void uploadVideo() {
        if (releaseEntity == null) return;
        if (releaseEntity.videoUploadSuccess) {
            submitRelease();
            return;
        }

        // Until upload, videoUrl holds a local path; on success it is overwritten with the
        // returned URL, and the success flag lets a later retry go straight to submission.
        Uri videoUri = FileUtils.getSupportFileUri(this, "com.lorsatec.www.fileprovider", new File(releaseEntity.videoUrl));
        if (videoUri == null) {
            CustomToastUtils.show(this, R.string.video_not_exist);
            return;
        }
        final BlogReleaseEntity entity = releaseEntity;
        uploader.upload(videoUri, new UploadManager.UploadListener() {
            @Override
            public void onSuccess(String url) {
                entity.videoUrl = url;
                entity.videoUploadSuccess = true;
                EventBus.getDefault().post(entity);

                // The entity was captured when the upload began; if another start command has
                // since replaced releaseEntity, this older upload still records its URL but does
                // not submit.
                if (entity == releaseEntity) {
                    submitRelease();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                entity.progress = progress;
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onError() {
                // The failed flag stays set until the next start command clears it.
                entity.failed=true;
                EventBus.getDefault().post(entity);

                CustomToastUtils.show(BlogReleaseService.this, getString(R.string.upload_fail));
            }
        });
    }

    public final void submitRelease() {
        // Existing works with status 14 are updated instead of created
        BlogWorksEntity blogWorks = releaseEntity.blogWorksEntity;
        // Any other status, or no works entity at all, creates a new video instead.
        if (blogWorks != null && 14 == blogWorks.status) {
            CollectionService collectionService = CollectionService.getInstance(this);
            BlogSubmitResultCallback callback = new BlogSubmitResultCallback(this);
            JSONObject object = new JSONObject();
            object.put("title", releaseEntity.title);
            object.put("post_id", releaseEntity.postId);
            object.put("contents", releaseEntity.contents);
            object.put("thumbnail", releaseEntity.thumbnail);
            LogUtil.e(CollectionService.TAG, object.toJSONString());
            CloudBlobRequest.getInstance()
                    .postJsonData("/guzzle/v1/video/update", object.toJSONString(), String.class,
                            new ContentQueryCallback(collectionService, collectionService.context, callback));
            return;
        }
        CollectionService.getInstance(this).createVideo(releaseEntity, new BlogReleaseResultCallback(this));
    }
}
