/*
 * Composes, saves as a draft and publishes a contribution that is an article, a gallery of images
 * or a video, with contributeType picking the mode. initView reads the launch extras and registers
 * the result launchers. initData then shapes the layout for the mode, opens the web editor used
 * for articles, loads topics and refills the form when an entity is being edited. Publishing runs
 * uploadGalleryThenSubmit, which uploads pending media one item at a time through uploadFile and
 * then calls submitContribute. Drafts follow the same pattern through uploadMediaThenSave,
 * uploadDraftFile and saveContribute. Each presenter result callback closes the progress dialog
 * and shows the message; on success it posts a DraftEvent and finishes.
 */
package com.drabetro.client.ui.contribute.release;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.DraftPayloadEntity;
import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.data.model.GalleryEntity;
import com.drabetro.client.data.model.Style;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.ContributeReleaseLayoutBinding;
import com.drabetro.client.event.DraftEvent;
import com.drabetro.client.ui.blog.release.CoverPageActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.utils.VideoUtils;
import com.drabetro.client.utils.WebViewSettings;
import com.drabetro.client.video.selectMedia.NvSelectVideoActivity;
import com.drabetro.client.video.utils.ToastUtil;
import com.drabetro.client.webview.CustomWebView;
import com.drabetro.common.FastJsonTools;
import com.drabetro.common.FileUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.NightModeUtil;
import com.drabetro.common.StringUtils;
import com.lorsatec.www.R;
import pub.devrel.easypermissions.EasyPermissions;

import app.bridge.JsBridge;
import app.bridge.UploadManager;
import app.blog.task.select.TaskSelectDialog;
import app.contribute.release.ActionClickListener;
import app.contribute.release.CaptureCallback;
import app.contribute.release.ClearVideoClickListener;
import app.contribute.release.CoverPickResultCallback;
import app.contribute.release.GalleryDeleteClickListener;
import app.contribute.release.GalleryItemClickListener;
import app.contribute.release.GalleryPickResultCallback;
import app.contribute.release.MediaPickResultCallback;
import app.contribute.release.ReleaseActionClickListener;
import app.contribute.release.ReleaseMenuClickListener;
import app.contribute.release.ReleaseCallbackListener;
import app.contribute.release.IContributeReleasePresenter;
import app.contribute.release.ReleaseSubmitClickListener;
import app.contribute.release.ReleaseView;
import app.contribute.release.ScrollInterceptTouchListener;
import app.contribute.release.ThumbTypeClickListener;
import app.contribute.release.TopicClearClickListener;
import app.contribute.release.TopicItemClickListener;
import app.contribute.release.TopicSelectClickListener;
import app.contribute.release.VideoPlayClickListener;
import app.ui.dialog.CameraAlbumDialog;
import app.ui.dialog.CommonDialog;
import d.d.a.browser.BrowserChromeClient;
import d.d.a.browser.BrowserWebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks;

/**
 * Plays several roles: the view the presenter reports results to, the receiver of the
 * camera-or-album choice (onSourceSelected), the EasyPermissions callback, and the receiver of
 * article content sent from the web editor (accept).
 */
public class ContributeReleaseActivity extends BaseMvpActivity<IBasePresenter, ContributeReleaseLayoutBinding> implements ReleaseView,
        CameraAlbumDialog.CameraAlbumCallback, PermissionCallbacks, JsBridge.ContentCallback {

    /**
     * Used as an upload type tag rather than an activity request code: when an upload's type
     * equals this value, both upload success handlers store the result in thumbUrl and continue
     * the upload chain.
     */
    public int thumbRequestCode = 4;

    // 1: article, 2: gallery, 3: video
    public int contributeType = 1;

    /**
     * Set from the "contributeReleaseEntity" extra; when non-null the screen is in edit mode, and
     * its id and post id are copied into every entity built for submission or draft saving.
     */
    public ContributeReleaseEntity editEntity;
    public static final int NO_TYPE = 0;
    /**
     * Applied to etDesc as a LengthFilter in initData: 200 for galleries and videos, unbounded for
     * articles.
     */
    public int maxDescLength = Integer.MAX_VALUE;
    /**
     * page and pageSize are the paging arguments of the single topic request made at the end of
     * initData.
     */
    public int page = 1;
    public int pageSize = 20;
    public WebView webView;
    public BrowserChromeClient progressChromeClient;
    public BrowserWebViewClient webViewClient;

    /**
     * Created only in gallery mode, so gallery-only code paths assume it is non-null.
     */
    public ContributeGalleryAdapter galleryAdapter;
    /**
     * Images shown in the gallery grid, in order. In a gallery that is not full the last element
     * is addGalleryItem, a type-1 placeholder for the "add" slot; real images have type 0.
     */
    public ArrayList<GalleryEntity> galleryItems = new ArrayList<>();
    /**
     * Work queue for uploading, built as a shallow copy of galleryItems. The upload chains consume
     * it from the front, so the trailing placeholder reaching the head means every real image has
     * been handled.
     */
    public ArrayList<GalleryEntity> pendingGalleryItems = new ArrayList<>();
    /**
     * Remote image URLs collected in queue order while the chain runs; they become the
     * comma-joined contents on publish or the payload array on draft save.
     */
    public ArrayList<String> uploadedUrls = new ArrayList<>();

    /**
     * Duration restored from a draft payload; used only when no local video path is available to
     * measure.
     */
    public String videoDuration = "";
    public String localThumbPath = "";
    /**
     * Remote cover URL. Either restored from the edited entity's style or set by an upload tagged
     * with thumbRequestCode.
     */
    public String thumbUrl = "";
    // 0: no cover, 1: big cover image
    public int thumbType = 0;

    /**
     * Set when an upload starts, and cleared on upload error, on a missing video, and in every
     * presenter result callback.
     */
    public boolean isUploading = false;
    /**
     * The type-1 constructor argument marks this as the "add" placeholder that confirmExit, the
     * upload chains and onSourceSelected all test for.
     */
    public GalleryEntity addGalleryItem = new GalleryEntity(1);

    /**
     * coverLauncher opens the cover page; cameraLauncher runs pickIntent, both camera capture and
     * system pick; videoLauncher opens the in-app media selector that gallery mode uses to pick
     * images.
     */
    public ActivityResultLauncher<Intent> coverLauncher;
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<Intent> videoLauncher;
    public CameraAlbumDialog cameraAlbumDialog;
    /**
     * Target file for a camera capture, under the app's external files directory, named with the
     * current time in milliseconds.
     */
    public String capturePath;


    /**
     * videoUri is a local video still to be uploaded and is checked before videoUrl, which is an
     * already uploaded URL (restored from a draft or set by a draft upload).
     */
    public Uri videoUri;
    public TaskEntity selectedTask;
    public String videoPath;
    public String videoUrl;
    public boolean isEdit = false;
    /**
     * Records whether the last source chosen was the camera, so onPermissionsDenied can pick the
     * matching permission text.
     */
    public boolean isCameraMode;
    /**
     * Copied from the edited entity; saveContribute uses it to choose between creating a new draft
     * and updating the existing one.
     */
    public boolean isResubmit = false;

    /**
     * Bridge between this activity and the editor page: it pushes HTML and the theme into the page
     * and returns content through accept.
     */
    public JsBridge mediaBridge;

    /**
     * Latest article body received from the editor through accept; empty until the page sends
     * something.
     */
    public String articleContent = "";

    /**
     * Intent for CoverPageActivity, carrying coverList as its "coverList" extra.
     */
    public Intent coverIntent;

    public ArrayList<String> coverList;

    // 1: gallery images, 2: cover thumbnail
    public int pickType = 1;
    /**
     * Intent built by onSourceSelected and kept so that it can be launched later, once a
     * permission is granted.
     */
    public Intent pickIntent;

    /**
     * Shared progress dialog; onConfirm shows it and onCancel hides it, and each guards against a
     * repeated show or cancel.
     */
    public Dialog progressDialog;

    /**
     * Performs the asynchronous uploads for both the publish chain and the draft chain.
     */
    public UploadManager mediaUploader;
    public TaskSelectDialog contributeHelper;

    @Override
    public void initView() {
        super.initView();
        // Without extras the defaults stay: article mode (1) and no edit entity.
        if (getIntent() != null) {
            contributeType = getIntent().getIntExtra("contributeType", 1);
            editEntity = (ContributeReleaseEntity) getIntent().getSerializableExtra("contributeReleaseEntity");
        }
        // editEntity alone decides edit mode, and only an edited entity can be a resubmission.
        if (editEntity == null) {
            isEdit = false;
        } else {
            isEdit = true;
            isResubmit = editEntity.isResubmit();
        }

        progressDialog = DialogUtils.getInstance(activity).createProgressDialog(getString(R.string.uploading));
        mediaUploader = UploadManager.create(activity);
        coverList = new ArrayList<>();
        // The coverList reference is placed in the intent now, while the list is still empty; the
        // extra is serialized when the intent is launched.
        coverIntent = new Intent(activity, CoverPageActivity.class);
        coverIntent.putExtra("coverList", coverList);
        // These launchers must be registered before the activity is started, as the AndroidX
        // Activity Result API requires, so they are created during view setup rather than when a
        // picker opens.
        coverLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CoverPickResultCallback(this));
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MediaPickResultCallback(this));
        videoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GalleryPickResultCallback(this));
    }

    @Override
    public IBasePresenter createPresenter() {
        // Other methods cast this presenter to IContributeReleasePresenter to reach the publish,
        // draft and topic calls.
        return new ContributeReleasePresenter(activity);
    }

    /**
     * Returns a new list holding the same element objects; null gives an empty list. Removing
     * items from the copy, as the upload chains do, leaves galleryItems and the grid untouched.
     */
    public ArrayList<GalleryEntity> copyGalleryItems(ArrayList<GalleryEntity> original) {
        ArrayList<GalleryEntity> copy = new ArrayList<>();
        if (original != null) {
            copy.addAll(original);
        }
        return copy;
    }

    /**
     * Leaves directly when nothing was entered, otherwise asks whether to save a draft.
     */
    public final void confirmExit() {
        // The emptiness test depends on the mode. An article counts as empty with no title, no
        // editor content, no topic and no local cover. If the test passes the screen closes
        // without asking.
        if (contributeType == 1) {
            if (TextUtils.isEmpty(binding.etTitle.getText()) && TextUtils.isEmpty(articleContent) && selectedTask == null && TextUtils.isEmpty(localThumbPath)) {
                finish();
                return;
            }
        }
        if (contributeType == 2) {
            // For a gallery, "no images" means that the only item left is the type-1 add
            // placeholder; a gallery holding a single real image (type 0) does not pass this test.
            if (TextUtils.isEmpty(binding.etTitle.getText()) && TextUtils.isEmpty(binding.etDesc.getText()) && selectedTask == null && TextUtils.isEmpty(localThumbPath) && galleryItems.size() == 1 && galleryItems.get(0).getType() == 1) {
                finish();
                return;
            }
        }
        if (contributeType == 3) {
            // A video counts as empty only if videoUrl is also empty; a locally picked but not yet
            // uploaded video does not change this test.
            if (TextUtils.isEmpty(binding.etTitle.getText()) && TextUtils.isEmpty(binding.etDesc.getText()) && selectedTask == null && TextUtils.isEmpty(localThumbPath) && TextUtils.isEmpty(videoUrl)) {
                finish();
                return;
            }
        }

        // Anything entered leads to a two-button dialog, "give up" and "save"; the confirm and
        // cancel actions are handled by the callback objects given this activity.
        CommonDialog dialog = new CommonDialog(activity);
        dialog.leftHidden = false;
        dialog.title = getString(R.string.save_drafts);
        dialog.hint = getString(R.string.is_it_saved_as_a_draft);
        dialog.leftColor = ContextCompat.getColor(this, R.color.primaryText);
        getResources().getDimensionPixelSize(R.dimen.qb_px_16);
        getResources().getDimensionPixelSize(R.dimen.qb_px_16);
        dialog.rightColor = ContextCompat.getColor(this, R.color.themeColor);
        dialog.leftText = getString(R.string.give_up);
        dialog.rightText = getString(R.string.storage);
        dialog.confirmCallback = new CaptureCallback(this);
        dialog.cancelCallback = new ReleaseCallbackListener(this);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Notifies the draft lists that drafts have changed.
     */
    public final void postDraftEvent() {
        // Subscribers are told through the default EventBus; every successful presenter result
        // callback does this before finishing.
        EventBus.getDefault().post(new DraftEvent());
    }

    /**
     * videoFilePath is used only in video mode, where it becomes the object key; the other modes
     * are called with an empty string. Video and gallery modes both send the description, under
     * contents and brief respectively.
     */
    public final void submitContribute(String videoFilePath) {
        ContributeReleaseEntity entity = new ContributeReleaseEntity();
        // Copying the id and post id makes the submission refer to the edited item rather than a
        // new one.
        if (editEntity != null) {
            entity.setId(editEntity.getId());
            entity.setPost_id(editEntity.getPost_id());
        }
        entity.setTitle(binding.etTitle.getText().toString());
        // The thumbnail is sent only when the big cover is selected and an uploaded URL exists; a
        // local cover that was never uploaded is not sent.
        if (thumbType == 1 && !StringUtils.isEmpty(thumbUrl)) {
            entity.setThumbnail(thumbUrl);
        }
        if (selectedTask != null) {
            entity.setTopic_id(selectedTask.topic_id);
            entity.setTopic_alias(selectedTask.topic_alias);
        }
        if (contributeType == 3) {
            entity.setObject_key(videoFilePath);
            entity.setContents(binding.etDesc.getText().toString());
            // A locally picked video is measured from its file; a video restored from a draft
            // reuses the duration stored in its payload.
            if (!TextUtils.isEmpty(videoPath)) {
                entity.setDuration(String.valueOf(VideoUtils.getLocalVideoDuration(this, videoPath)));
            } else {
                entity.setDuration(videoDuration);
            }
            ((IContributeReleasePresenter) presenter).publishVideo(entity);
        } else {
            if (contributeType == 2) {
                entity.setSeries("atlas");
                // Joins the uploaded URLs and drops the trailing comma: ["a", "b"] builds "a,b,"
                // and becomes "a,b". With no URLs the builder stays empty and contents is not set.
                StringBuilder sb = new StringBuilder();
                for (String url : uploadedUrls) {
                    sb.append(url).append(",");
                }
                if (!StringUtils.isEmpty(sb.toString()) && sb.toString().endsWith(",")) {
                    entity.setContents(sb.substring(0, sb.toString().length() - 1));
                }
                entity.setBrief(binding.etDesc.getText().toString());
                ((IContributeReleasePresenter) presenter).publishContent(entity);
            } else {
                entity.setSeries("article");
                // An article sends the HTML last received from the editor, so content the page has
                // not sent through accept is not included.
                entity.setContents(articleContent);
                ((IContributeReleasePresenter) presenter).publishContent(entity);
            }
        }
    }

    /**
     * Selects the big cover option and shows the cover picker or the chosen cover.
     */
    public final void showThumbState() {
        // Only selects the big cover; the "no cover" button and its listener belong to
        // ThumbTypeClickListener.
        thumbType = 1;
        binding.tvBig.setTextColor(ContextCompat.getColor(this, R.color.themeColor));
        binding.tvNo.setTextColor(ContextCompat.getColor(this, R.color.secondText));
        binding.tvBig.setBackgroundResource(R.drawable.contribute_thumb_button_bg_sel);
        binding.tvNo.setBackgroundResource(R.drawable.contribute_thumb_button_bg);
        // With neither a remote nor a local cover, the add prompt is shown over the empty
        // thumbnail; once a cover exists only the image is shown.
        if (StringUtils.isEmpty(thumbUrl) && StringUtils.isEmpty(localThumbPath)) {
            showViews(binding.ivThumb, binding.tvAddThumb, binding.tvAdd);
        } else {
            hideViews(binding.tvAddThumb, binding.tvAdd);
            showViews(binding.ivThumb);
        }
    }

    public final void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public final void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Recursive publish chain. Each call looks at the head of pendingGalleryItems: the placeholder
     * ends the chain with a submit, a remote item moves its URL into uploadedUrls and recurses,
     * and a local item starts an upload whose success removes the head and calls back here. For
     * example [remote A, local B, add]: A is added at once, B is uploaded asynchronously, then the
     * placeholder triggers the submit with [A, B's URL].
     */
    public final void uploadGalleryThenSubmit() {
        if (contributeType == 2) {
            if (pendingGalleryItems != null && pendingGalleryItems.size() > 0) {
                if (pendingGalleryItems.get(0).getType() == 1) {
                    submitContribute("");
                } else {
                    // An item with no local Uri is one restored from a draft and already has a
                    // remote URL, so it is not uploaded again.
                    if (pendingGalleryItems.get(0).getUri() == null) {// already uploaded
                        if (!StringUtils.isEmpty(pendingGalleryItems.get(0).getUrl())) {
                            uploadedUrls.add(pendingGalleryItems.get(0).getUrl());
                            pendingGalleryItems.remove(0);
                            uploadGalleryThenSubmit();
                        }
                    } else {// local file still to upload
                        uploadFile(pendingGalleryItems.get(0).getUri(), 2);
                    }
                }
            } else {
                submitContribute("");
            }
        } else if (contributeType == 3) {
            // A local video takes priority and is uploaded first. Without one, a video restored
            // from a draft is submitted directly with its existing URL.
            if (videoUri != null || !StringUtils.isEmpty(videoUrl)) {
                if (videoUri == null) {
                    if (!StringUtils.isEmpty(videoUrl)) {
                        submitContribute(videoUrl);
                    }
                } else {
                    uploadFile(videoUri, 3);
                }
            } else {
                // Neither a local nor a remote video exists, so the flag is cleared and a toast is
                // shown instead of submitting.
                isUploading = false;
                CustomToastUtils.show(activity, "\u8bf7\u4e0a\u4f20\u89c6\u9891");
            }
        } else {
            // Articles have no media to upload and are submitted directly.
            submitContribute("");
        }
    }


    /**
     * Draft counterpart of uploadGalleryThenSubmit: it walks pendingGalleryItems the same way but
     * ends in saveContribute. A video without a local Uri is saved with whatever videoUrl is
     * already set, which may be empty.
     */
    public final void uploadMediaThenSave() {
        if (contributeType == 3) {
            if (videoUri == null) {
                saveContribute();
            } else {
                uploadDraftFile(videoUri, 3);
            }
        } else if (contributeType == 2) {
            if (pendingGalleryItems != null && pendingGalleryItems.size() > 0) {
                if (1 == pendingGalleryItems.get(0).getType()) {
                    saveContribute();
                } else {
                    if (pendingGalleryItems.get(0).getUri() != null) {// local file still to upload
                        uploadDraftFile(pendingGalleryItems.get(0).getUri(), 2);
                    } else {// already uploaded
                        // Unlike the publish chain, the URL is added without checking whether it
                        // is empty.
                        uploadedUrls.add(pendingGalleryItems.get(0).getUrl());
                        pendingGalleryItems.remove(0);
                        uploadMediaThenSave();
                    }
                }
            } else {
                saveContribute();
            }
        } else if (contributeType == 1) {
            saveContribute();
        }
    }

    /**
     * Builds the draft entity. The cover and the media go in as JSON strings (style and payload)
     * that initData parses again when the draft is reopened for editing.
     */
    public final void saveContribute() {
        ContributeReleaseEntity entity = new ContributeReleaseEntity();
        if (editEntity != null) {
            entity.setId(editEntity.getId());
            entity.setPost_id(editEntity.getPost_id());
        }
        entity.setTitle(binding.etTitle.getText().toString());
        // Cover style: a single thumbnail entry whose thumb and url are both thumbUrl, with a
        // fixed model, alias and scale. Without an uploaded cover the style is set to an empty
        // string, so a reopened draft shows no cover.
        if (thumbType == 1) {
            if (!StringUtils.isEmpty(thumbUrl)) {
                Style style = new Style();
                style.model = "3";
                style.alias = "\u5355\u56fe";
                style.scale = 1.77;
                ArrayList<Style.Thumb> thumbs = new ArrayList<>();
                Style.Thumb thumb = new Style.Thumb();
                thumb.thumb = thumbUrl;
                thumb.url = thumbUrl;
                thumbs.add(thumb);
                style.data = thumbs;
                try {
                    // If serialization throws, the exception is only printed and the entity is
                    // saved without a style.
                    entity.setStyle(FastJsonTools.createJsonString(style));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                entity.setStyle("");
            }

        } else {
            entity.setStyle("");
        }

        if (selectedTask != null) {
            entity.setTopic_id(selectedTask.topic_id);
            // The draft stores taskName as the topic alias, while submitContribute uses
            // topic_alias; a topic restored in showTopics has both set to the same value.
            entity.setTopic_alias(selectedTask.taskName);
        }

        if (contributeType == 3) {
            entity.setBrief(binding.etDesc.getText().toString());
            entity.setSeries("svideo");
            if (!StringUtils.isEmpty(videoUrl)) {
                // The video URL is stored as both url and thumb; when the draft is restored, a
                // thumb ending in ".mp4" is shown by decoding its first frame.
                DraftPayloadEntity payLoad = new DraftPayloadEntity();
                payLoad.url = videoUrl;
                payLoad.thumb = videoUrl;
                if (!TextUtils.isEmpty(videoPath)) {
                    payLoad.duration = String.valueOf(VideoUtils.getLocalVideoDuration(this, videoPath));
                } else {
                    payLoad.duration = videoDuration;
                }
                try {
                    entity.setPayLoad(FastJsonTools.createJsonString(payLoad));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (contributeType == 2) {
            entity.setSeries("atlas");
            entity.setBrief(binding.etDesc.getText().toString());
            // Saved as a JSON array of {url, thumb} pairs in uploadedUrls order; with no URLs the
            // payload is left unset.
            ArrayList<DraftPayloadEntity> draftPayloadEntities = new ArrayList<>();
            for (String url : uploadedUrls) {
                DraftPayloadEntity payLoad = new DraftPayloadEntity();
                payLoad.url = url;
                payLoad.thumb = url;
                draftPayloadEntities.add(payLoad);
            }
            try {
                if (!draftPayloadEntities.isEmpty()) {
                    entity.setPayLoad(FastJsonTools.createJsonString(draftPayloadEntities));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            entity.setSeries("article");
            // The article payload is the editor HTML itself, pushed back into the page with
            // setEditorInnerHtml when the draft is edited.
            entity.setPayLoad(articleContent);
        }

        // Only an edit that is not a resubmission updates its draft (updateDraft, by id). New
        // contributions and resubmissions post a new draft.
        if (isEdit) {
            if (isResubmit) {
                ((IContributeReleasePresenter) presenter).createDraft(entity);
            } else {
                ((IContributeReleasePresenter) presenter).updateDraft(entity);
            }
        } else {
            ((IContributeReleasePresenter) presenter).createDraft(entity);
        }
    }

    /**
     * Asynchronous step of the draft chain. It shows the progress dialog and uploads the Uri; on
     * success the type tag decides where the result goes and which chain continues. On error it
     * clears the flag, hides the dialog and shows a failure toast, and nothing is saved.
     */
    public final void uploadDraftFile(Uri uri, int type) {
        isUploading = true;
        onConfirm();
        mediaUploader.upload(uri, new UploadManager.UploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String objectUrl) {
                if (type == 3) {
                    videoUrl = objectUrl;
                    saveContribute();
                } else if (type == 2) {
                    uploadedUrls.add(objectUrl);
                    // The head of the queue is the item just uploaded, because the chain always
                    // uploads pendingGalleryItems.get(0) and only one upload runs at a time.
                    pendingGalleryItems.remove(0);
                    uploadMediaThenSave();
                } else if (type == thumbRequestCode) {
                    thumbUrl = objectUrl;
                    uploadMediaThenSave();
                }
            }

            @Override
            public void onError() {
                isUploading = false;
                onCancel();
                ToastUtil.showToast(ContributeReleaseActivity.this, "\u4fdd\u5b58\u8349\u7a3f\u7bb1\u5931\u8d25");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Publish counterpart of uploadDraftFile: success feeds submitContribute or
     * uploadGalleryThenSubmit. On error it hides the dialog but, unlike the draft path, shows no
     * message.
     */
    public final void uploadFile(Uri uri, int type) {
        isUploading = true;
        onConfirm();
        mediaUploader.upload(uri, new UploadManager.UploadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String objectUrl) {
                if (type == 3) {
                    submitContribute(objectUrl);
                } else if (type == 2) {
                    // Removing the head after storing its URL moves the queue forward, so the
                    // recursive call handles the next item.
                    uploadedUrls.add(objectUrl);
                    pendingGalleryItems.remove(0);
                    uploadGalleryThenSubmit();
                } else if (type == thumbRequestCode) {
                    thumbUrl = objectUrl;
                    uploadGalleryThenSubmit();
                }
            }

            @Override
            public void onError() {
                isUploading = false;
                onCancel();
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * This launches the intent prepared by onSourceSelected. pickIntent must already be set
     * before this callback runs.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // requestCode is not checked, so any granted request launches the stored pickIntent
        // through cameraLauncher.
        cameraLauncher.launch(pickIntent);
    }

    public void addThumb(View v) {
        // pickType is set before the dialog opens so that onSourceSelected builds an image
        // picker or camera intent for the cover.
        pickType = 2;
        // A new dialog is created on each tap, with this activity as its callback.
        cameraAlbumDialog = new CameraAlbumDialog(activity);
        cameraAlbumDialog.callback = this;
        cameraAlbumDialog.show();
    }

    @Override
    public void showTopics(List<TaskEntity> mData, int repeat) {
        // An empty list returns before setData, so the selector keeps whatever it already holds.
        if (mData.size() == 0) return;
        // Restore the edited entity's topic only if it is still in the list
        boolean found = false;
        // The topic of an edited entity is restored only if its id appears in the list just
        // loaded; the loop checks every entry.
        if (editEntity != null && !StringUtils.isEmpty(editEntity.getTopic_id())) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).topic_id.equals(editEntity.getTopic_id())) {
                    found = true;
                }
            }
        }
        if (found) {
            // taskName and taskId mirror alias and id so that both submitContribute (topic_alias)
            // and saveContribute (taskName) read the same restored topic.
            TaskEntity topicEntity = new TaskEntity();
            topicEntity.topic_id = editEntity.getTopic_id();
            topicEntity.topic_alias = editEntity.getTopic_alias();
            topicEntity.taskName = editEntity.getTopic_alias();
            topicEntity.taskId = editEntity.getTopic_id();
            selectedTask = topicEntity;
            binding.tvTopicName.setText(selectedTask.topic_alias);
            binding.rlTopicName.setVisibility(View.VISIBLE);
            binding.tvTopicHint.setVisibility(View.GONE);
            binding.taskSelectView.resetView();
        }
        // The list is handed to the selector whether or not a topic was restored.
        binding.taskSelectView.setData(mData);
    }

    /**
     * Receives the article content from the web editor.
     */
    @Override
    public void accept(String message) {
        // Expects a message shaped like {"parm": {"data": "..."}}. Invalid JSON, or a missing
        // "parm" object that makes the next call fail on null, ends in the catch block and leaves
        // articleContent unchanged.
        try {
            JSONObject jsonObject = JSON.parseObject(message);
            JSONObject parm = jsonObject.getJSONObject("parm");
            articleContent = parm.getString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showContentPublishResult(boolean success, String resultMessage) {
        // The four result callbacks share one pattern: clear the flag, hide the dialog, show the
        // server message, and on success notify draft lists and close the screen.
        isUploading = false;
        onCancel();
        CustomToastUtils.show(activity, resultMessage);
        if (success) {
            postDraftEvent();
            finish();
        }
    }

    @Override
    public void showVideoPublishResult(boolean success, String resultMessage) {
        isUploading = false;
        onCancel();
        CustomToastUtils.show(activity, resultMessage);
        if (success) {
            postDraftEvent();
            finish();
        }
    }

    @Override
    public void showDraftUpdateResult(boolean success, String resultMessage) {
        isUploading = false;
        onCancel();
        CustomToastUtils.show(activity, resultMessage);
        if (success) {
            postDraftEvent();
            finish();
        }
    }

    @Override
    public void showDraftCreateResult(boolean success, String resultMessage) {
        isUploading = false;
        onCancel();
        CustomToastUtils.show(activity, resultMessage);
        if (success) {
            postDraftEvent();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. It is consumed here so that the back key goes
        // through the draft prompt instead of closing the screen.
        if ((keyCode == 4)) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSourceSelected(int type) {

        // Source type 1 is the album. In video mode pickType chooses between an image (for the
        // cover) and a video; in the other modes it chooses between gallery images and a cover
        // image.
        if (type == 1) {//Picker
            pickIntent = new Intent(Intent.ACTION_PICK, null);
            if (contributeType == 3) {
                if (pickType == 2) {
                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                } else {
                    pickIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                }
            } else {
                if (pickType == 1) {
                    // Gallery images go to the in-app selector with the number already chosen. [A,
                    // B, add] gives 2, because the trailing placeholder is not counted; a restored
                    // gallery of 9 has no placeholder and gives 9.
                    Intent intent = new Intent(activity, NvSelectVideoActivity.class);
                    intent.putExtra("mediaType", "image");
                    if (1 == galleryItems.get(galleryItems.size() - 1).getType()) {
                        intent.putExtra("mSelectedNum", galleryItems.size() - 1);
                    } else {
                        intent.putExtra("mSelectedNum", galleryItems.size());
                    }
                    videoLauncher.launch(intent);
                    // Returns early, so this path neither asks for a permission nor uses
                    // pickIntent or cameraLauncher.
                    return;
                } else {
                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                }
            }
            isCameraMode = false;
        } else if (type == 0) {//Camera
            Intent intent = new Intent();
            if (contributeType == 3) {
                if (pickType == 2) {
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    capturePath = getExternalFilesDir("drabetro").getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
                } else {
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    capturePath = getExternalFilesDir("drabetro").getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
                }
            } else {
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                capturePath = getExternalFilesDir("drabetro").getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
            }

            intent.addCategory(Intent.CATEGORY_DEFAULT);
            File out = new File(capturePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The file is shared through the app's FileProvider authority, and the capture app
            // writes to the Uri passed as EXTRA_OUTPUT.
            Uri uri = FileUtils.getSupportFileUri(activity, "com.lorsatec.www.fileprovider", out);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            pickIntent = intent;
            isCameraMode = true;
        } else if (type == -1) {
            return;
        }
        if (pickIntent != null && cameraLauncher != null) {
            boolean isCamera = (type == 0);
            // The camera path needs CAMERA and the album path WRITE_EXTERNAL_STORAGE. Without the
            // permission a request is made, and onPermissionsGranted later launches the same
            // pickIntent.
            boolean isPermit = EasyPermissions.hasPermissions(activity, new String[]{isCamera ? android.Manifest.permission.CAMERA : android.Manifest.permission.WRITE_EXTERNAL_STORAGE});
            if (isPermit) {
                cameraLauncher.launch(pickIntent);
            } else {
                EasyPermissions.requestPermissions(activity, activity.getString(isCamera ? R.string.camera_permission : R.string.read_write_permission), 0x3E8, isCamera ? android.Manifest.permission.CAMERA : android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only permanent denial is handled, by offering the app settings screen; an ordinary
        // denial is ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            boolean isFlag = isCameraMode;
            // isCameraMode from the last source choice picks the camera or storage wording.
            // Because the checks pass null, the rationale, OK and cancel texts always come from
            // resources.
            String title = activity.getString(isFlag ? R.string.camera_permission : R.string.read_write_permission);
            String rationale = TextUtils.isEmpty(null) ? activity.getString(R.string.rationale_ask_again) : null;
            String positiveButton = TextUtils.isEmpty(title) ? activity.getString(R.string.title_settings_dialog) : title;
            String negativeButton = TextUtils.isEmpty(null) ? activity.getString(android.R.string.ok) : null;
            String negativeText = TextUtils.isEmpty(null) ? activity.getString(android.R.string.cancel) : null;
            new AppSettingsDialog.Builder(this.activity).setRationale(rationale).setTitle(positiveButton).setPositiveButton(negativeButton).setNegativeButton(negativeText).setRequestCode(16061).build().show();
        }
    }

    @Override
    public void onCancel() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onConfirm() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void initData() {
        // When loading reaches 100% in article mode, an edited entity's HTML is pushed into the
        // editor and the page is told whether the app is in dark or light mode.
        progressChromeClient = new BrowserChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100) {
                    if (contributeType == 1) {
                        if (editEntity != null) {
                            mediaBridge.setEditorInnerHtml(editEntity.getPayLoad());
                        }
                        mediaBridge.setLdMode(NightModeUtil.isDark(activity) ? "dark" : "light");
                    }
                }
            }
        };
        webViewClient = new BrowserWebViewClient(this.activity) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so the editor page does not open over a
                // connection that fails validation.
                handler.cancel();
            }
        };

        CustomWebView customWebView= binding.webView;
        webView=customWebView;
        mediaBridge =new JsBridge(activity, webView) ;

        WebViewSettings.setWebViewSetting(customWebView, true);
        mediaBridge = new JsBridge(activity, webView);
        // This bridge instance is the one given this activity as listener and exposed to the page
        // as "MediaClient", so editor content arrives in accept.
        mediaBridge.listener = this;
        webView.addJavascriptInterface(mediaBridge, "MediaClient");
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(progressChromeClient);
        // The editor page comes from the H5 domain chosen by SwitchServerUtils.
        webView.loadUrl(SwitchServerUtils.getH5Domain(this) + "/davmu/release/doc");

        webView.setOnTouchListener(new ScrollInterceptTouchListener(this));
        binding.titleView.setOnBackBtnClickListener(new ActionClickListener(this));
        binding.tvNo.setOnClickListener(new ThumbTypeClickListener(this));
        binding.tvBig.setOnClickListener(new ReleaseActionClickListener(this));

        binding.tvPublish.setOnClickListener(new ReleaseSubmitClickListener(this));
        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // The counter applies only to galleries and videos. 150 characters show "150/200";
                // at 200, the LengthFilter cap, the number is shown in red through an HTML font
                // tag.
                if (contributeType != 1) {
                    if (s.length() >= 200) {
                        // highlight the count once the limit is reached
                        binding.tvCount.setText(Html.fromHtml(new StringBuilder("<font color='#E34D59'>").append(s.length()).append("</font>/").append(200).toString()));
                    } else {
                        binding.tvCount.setText(s.length() + "/200");
                    }
                }
            }
        });

        binding.taskSelectView.addOnItemClickListener(new TopicItemClickListener(this));
        binding.llSelectMore.setOnClickListener(new TopicSelectClickListener(this));

        FontUtils.setDefaultTextIcon(activity, binding.tvDeleteTopic, R.color.primaryText, R.string.txt_icon_delete);
        FontUtils.setDefaultTextIcon(activity, binding.tvAddVideo, R.color.quaternaryBackground, R.string.txt_icon_add);
        FontUtils.setDefaultTextIcon(activity, binding.tvSelectMoreIcon, R.color.quaternaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvAdd, R.color.quaternaryBackground, R.string.txt_icon_add);


        // Gallery mode starts with only the add placeholder and copies it into the queue, so an
        // untouched gallery publishes nothing but the placeholder check.
        if (contributeType == 2) {
            galleryAdapter = new ContributeGalleryAdapter();
            binding.rvGallery.setAdapter(galleryAdapter);
            galleryAdapter.setOnItemClickListener(new GalleryItemClickListener(this));
            galleryAdapter.setOnItemChildClickListener(new GalleryDeleteClickListener(this));
            galleryItems.add(addGalleryItem);
            galleryAdapter.setList(galleryItems);
            pendingGalleryItems = copyGalleryItems(galleryItems);
            binding.titleView.setTitle(getResources().getString(R.string.contribute_gallery));
            binding.etDesc.setMinHeight(getResources().getDimensionPixelSize(R.dimen.qb_px_135));
            binding.etDesc.setHint(getResources().getString(R.string.input_gallery_desc));
            hideViews(binding.ivVideo, binding.tvAddVideo, binding.tvAddVideoText, binding.ivDelete, binding.webView);
            showViews(binding.tvCount, binding.rvGallery, binding.etDesc);
            maxDescLength = 200;
            binding.etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxDescLength)});
        } else if (contributeType == 3) {
            binding.titleView.setTitle(getResources().getString(R.string.contribute_video));
            binding.etDesc.setMinHeight(getResources().getDimensionPixelSize(R.dimen.qb_px_135));
            binding.etDesc.setHint(getResources().getString(R.string.input_video_desc));
            showViews(binding.ivVideo, binding.tvAddVideo, binding.tvAddVideoText, binding.tvCount, binding.etDesc);
            hideViews(binding.ivDelete, binding.rvGallery, binding.webView);
            maxDescLength = 200;
            binding.etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxDescLength)});
        } else {
            binding.titleView.setTitle(getResources().getString(R.string.contribute_article));
            binding.etDesc.setHint(getResources().getString(R.string.input_content));
            hideViews(binding.ivVideo, binding.tvAddVideo, binding.tvAddVideoText, binding.ivDelete, binding.rvGallery, binding.tvCount, binding.etDesc);
            showViews(binding.webView);
            // The article mode hides etDesc but still sets an unbounded filter and a tall minimum
            // height.
            maxDescLength = Integer.MAX_VALUE;
            binding.etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxDescLength)});
            binding.etDesc.setMinHeight(getResources().getDimensionPixelSize(R.dimen.qb_px_344));
        }
        binding.ivDelete.setOnClickListener(new ClearVideoClickListener(this));
        binding.ivPlay.setOnClickListener(new VideoPlayClickListener(this));
        binding.tvDeleteTopic.setOnClickListener(new TopicClearClickListener(this));
        binding.ivVideo.setOnClickListener(new ReleaseMenuClickListener(this));
        ((IContributeReleasePresenter) presenter).loadTopics(page, pageSize, null, true, 1);
        // Refills the form from the edited entity. Parse failures, including a style with an empty
        // thumbnail list, are caught and printed, which leaves that part of the form empty.
        if (isEdit && editEntity != null) {
            binding.etTitle.setText(editEntity.getTitle());
            if (!StringUtils.isEmpty(editEntity.getStyle())) {//style
                try {
                    Style style = FastJsonTools.createJsonBean(editEntity.getStyle(), Style.class);
                    if (style != null && style.data != null && !StringUtils.isEmpty(style.data.get(0).thumb)) {
                        // A restored cover counts as uploaded: thumbUrl is set, so saving and
                        // publishing reuse it without another upload.
                        com.bumptech.glide.Glide.with(this).load(style.data.get(0).thumb).into(binding.ivThumb);
                        thumbUrl = style.data.get(0).thumb;
                        showThumbState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (contributeType == 3) {
                binding.etDesc.setText(editEntity.getBrief());
                if (!StringUtils.isEmpty(editEntity.getPayLoad())) {
                    try {
                        DraftPayloadEntity draftPayloadEntity = FastJsonTools.createJsonBean(editEntity.getPayLoad(), DraftPayloadEntity.class);
                        if (draftPayloadEntity != null) {
                            if (!TextUtils.isEmpty(draftPayloadEntity.thumb)) {
                                // A thumb that is an ".mp4" URL is shown by having Glide decode
                                // the frame at time 0; any other thumb is loaded as an image with
                                // resource disk caching.
                                if (draftPayloadEntity.thumb.endsWith(".mp4")) {
                                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                                    com.bumptech.glide.request.RequestOptions frameOptions = new com.bumptech.glide.request.RequestOptions().frame(0L);
                                    synchronized (requestManager) {
                                        requestManager.setDefaultRequestOptions(frameOptions);
                                    }
                                    requestManager.load(draftPayloadEntity.thumb).into(binding.ivVideo);
                                } else {
                                    com.bumptech.glide.Glide.with(this)
                                            .load(draftPayloadEntity.thumb)
                                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                                            .into(binding.ivVideo);
                                }
                                binding.ivVideo.setBackgroundColor(ContextCompat.getColor(this, R.color.ff000000));
                            }
                            // With videoUrl set and no videoUri, publishing submits this URL
                            // directly. The preview is disabled, so tapping it does not open the
                            // picker until the delete button clears the video.
                            videoUrl = draftPayloadEntity.url;
                            videoDuration = draftPayloadEntity.duration;
                            binding.ivVideo.setEnabled(false);
                            hideViews(binding.tvAddVideo, binding.tvAddVideoText);
                            showViews(binding.ivDelete, binding.ivPlay);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (contributeType == 2) {
                binding.etDesc.setText(editEntity.getBrief());
                if (!StringUtils.isEmpty(editEntity.getPayLoad())) {
                    try {
                        // The saved order is rebuilt by reversing and then inserting each item at
                        // index 0. Saved [A, B, C] reverses to [C, B, A], and the inserts give [C,
                        // add], then [B, C, add], then [A, B, C, add].
                        ArrayList<DraftPayloadEntity> draftPayloadEntities = FastJsonTools.createJsonToListBean(editEntity.getPayLoad(), DraftPayloadEntity.class);
                        if (!draftPayloadEntities.isEmpty()) {
                            Collections.reverse(draftPayloadEntities);
                            // a full gallery has no "add" item
                            if (draftPayloadEntities.size() == 9) {
                                // This drops the placeholder, so a restored gallery of 9 holds 9
                                // images and no "add" slot. The selector count in
                                // onSourceSelected relies on this.
                                galleryItems.clear();
                            }
                            for (DraftPayloadEntity entity : draftPayloadEntities) {
                                GalleryEntity galleryEntity = new GalleryEntity();
                                // Restored items keep only their URL and no Uri, so both upload
                                // chains treat them as already uploaded.
                                galleryEntity.setUrl(entity.url);
                                galleryEntity.setType(0);
                                galleryItems.add(0, galleryEntity);
                            }
                        }
                        galleryAdapter.setList(galleryItems);
                        // The queue is rebuilt so that it includes the restored images and the
                        // placeholder, if one is still there.
                        pendingGalleryItems = copyGalleryItems(galleryItems);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (contributeType == 1) {
                // The HTML is also pushed when the page finishes loading, because at this point
                // the editor page may not be ready.
                mediaBridge.setEditorInnerHtml(editEntity.getPayLoad());
            }
        }
    }

}
