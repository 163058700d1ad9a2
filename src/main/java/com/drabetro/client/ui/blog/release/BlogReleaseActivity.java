/*
 * Prepares a video post and publishes it. The screen reads a video path, a task and an earlier
 * work from the launching intent. It then either fills the form from that work, uses a supplied
 * file as it is, or compiles the editing timeline into a new file. Once a video is ready,
 * onCompileCompleted starts a background frame extractor, and its results come back through
 * ThumbHandler to show a cover. Title and description watchers cap text length and recheck the
 * publish button, which depends on the shared canRelease flag, the title and a chosen category.
 * initData relies on the dialog, timeline and streaming context that initView creates, so initView
 * must run first.
 */
package com.drabetro.client.ui.blog.release;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.ActivityBlogReleaseBinding;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.video.utils.PathUtils;
import com.drabetro.client.video.utils.TimelineUtil;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import com.bumptech.glide.Glide;
import app.bridge.UploadManager;
import app.blog.release.BlogDescTouchListener;
import app.blog.release.BlogFirstActionClickListener;
import app.blog.release.BlogPublishClickListener;
import app.blog.release.BlogReleasePresenter;
import app.blog.release.BlogReleaseView;
import app.blog.release.BlogSecondActionClickListener;
import app.blog.release.BlogTitleTouchListener;
import app.blog.release.ChannelWheelListener;
import app.blog.release.CoverPickClickListener;
import app.blog.release.CoverResultCallback;
import app.blog.release.CoverSelectClickListener;
import app.blog.release.TaskClearClickListener;
import app.blog.release.TaskItemClickListener;
import app.blog.release.TaskSelectClickListener;
import app.blog.release.VideoFrameExtractor;
import app.blog.release.VideoPreviewClickListener;
import app.blog.release.VideoUploadClickListener;
import app.blog.contribute.ContributeCategoryDialog;
import app.blog.task.select.TaskSelectDialog;
import app.ui.dialog.CommonDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the receiver of both streaming-context compile callbacks, so
 * compile progress and results update this screen's binding.
 */
public class BlogReleaseActivity extends BaseMvpActivity<IBasePresenter, ActivityBlogReleaseBinding> implements BlogReleaseView,
        NvsStreamingContext.CompileCallback, NvsStreamingContext.CompileCallback2 {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Cleared in showSubmitResult whatever the outcome.
     */
    public boolean uploading;

    /**
     * While true, updateReleaseButton keeps the publish button disabled; it is set true when a
     * local compile starts and false once a video is loaded or compiled.
     */
    public boolean canRelease = true;

    /**
     * Flipped by privacyBtnClick, which keeps the radio image in step with it.
     */
    public boolean privacyChecked;

    /**
     * Created in initView, shown by onConfirm and cancelled by hideLoading, each only when its
     * showing state calls for it.
     */
    public Dialog progressDialog;

    //任务相关, 可能为空
    public TaskEntity task;

    //重新编辑时的内容
    public BlogWorksEntity worksEntity;
    /**
     * Set from worksEntity on re-edit; the publish button stays disabled while this is null.
     */
    public ChannelEntity category;

    /**
     * Targets CoverPageActivity and is built once in initView.
     */
    public Intent coverPageIntent;
    /**
     * Registered in initView with a CoverResultCallback bound to this screen, so cover results
     * come back to this activity.
     */
    public ActivityResultLauncher<Intent> releaseResultLauncher;

    public long timestamp = 0;

    // 视频地址
    public String videoPath;
    //封面地址
    public String coverPath;
    // 时长(秒)、宽高比、方向(0 横屏, 1 竖屏)
    public long videoDuration;
    public float videoScale;
    public int videoOrientation;
    /**
     * Receives thumbnail and cover-ready messages for the UI thread.
     */
    public ThumbHandler thumbHandler;
    public UploadManager uploadManager;

    /**
     * Shared SDK instance used for compiling and stopped in onDestroy.
     */
    public NvsStreamingContext streamingContext;
    /**
     * Created in initView and compiled in full by loadOrCompileVideo when no video path or earlier
     * work is given.
     */
    public NvsTimeline timeline;

    public int compileProgress;
    public float progressRatio = 0;

    public TaskSelectDialog taskSelectDialog;

    // 图片列表
    public ArrayList<String> imagePaths;

    /**
     * First page and page size passed to the presenter's loadTopics call in initData.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    @Override
    public void onConfirm() {
        // The showing check keeps a repeated confirm from calling show on a dialog that is already
        // visible.
        if (null != progressDialog && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void initView() {
        super.initView();

        if (null != getIntent()) {
            // Any of these extras may be missing, which leaves the field null; loadOrCompileVideo
            // later chooses its path from which ones are set.
            videoPath = getIntent().getStringExtra("videoPath");
            task = (TaskEntity) getIntent().getSerializableExtra("TaskEntity");
            worksEntity = (BlogWorksEntity) getIntent().getSerializableExtra("blogWorksEntity");
        }
        // Created here so that loadOrCompileVideo can add the earlier work's thumbnail to it.
        imagePaths = new ArrayList<>();
        CloudBlobApplication application = ((CloudBlobApplication) getApplication());
        // A task the screen was not given comes from the application object, and may be null.
        if (task == null) {
            task = application.taskEntity;
        }
        progressDialog = DialogUtils.getInstance(activity).createProgressDialog(null);
        // Built here on the thread running initView, so its messages are handled on that thread.
        thumbHandler = new ThumbHandler(activity);
        uploadManager = UploadManager.create(activity);
        streamingContext = NvsStreamingContext.getInstance();
        timeline = TimelineUtil.createTimeline();
        coverPageIntent = new Intent(activity, CoverPageActivity.class);
        // Registration is done during setup, before the activity starts, as the activity result
        // API requires.
        releaseResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult
                (), new CoverResultCallback(this));
    }

    @Override
    public IBasePresenter createPresenter() {
        // initData casts the presenter to BlogReleasePresenter, so the object returned here must
        // be of that type or the cast fails.
        return new ReleasePresenter(activity);
    }

    /**
     * Reports whether the field's text overflows it, so a touch listener can decide who takes the
     * scroll.
     */
    public final boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // The range is the laid-out text height minus the visible content height. For example, a
        // layout of 500 px in a 300 px view with 10 px paddings gives 500 - 280 = 220.
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() - editText.getCompoundPaddingTop() - editText
                        .getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        // With a range of 220 and scrollY 0, the check gives 0 < 219 and returns true. When the
        // text fits, the range is negative, so with scrollY 0 both tests fail and the result is
        // false.
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * Shared between the two text watchers: the before-change text and the cursor range are
     * recorded here between callbacks.
     */
    public CharSequence lastDescText;
    public CharSequence lastTitleText;
    public int selectionStart;
    public int selectionEnd;

    public final void showExitDialog() {
        CloudBlobApplication application = ((CloudBlobApplication) getApplication());
        // The application's task is cleared before the dialog shows, so it is gone even if the
        // user does not confirm.
        application.taskEntity = null;
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.title = getString(R.string.exit_blog_edit_hint);
        // Only a confirm closes the screen.
        commonDialog.confirmCallback = BlogReleaseActivity.this::finish;
        commonDialog.show();
    }

    /**
     * Re-edit fills the form from worksEntity and never compiles; a picked file is published as
     * it is. Otherwise the timeline is compiled asynchronously.
     */
    public final void loadOrCompileVideo() {
        if (null != worksEntity) {//重新编辑
            // An earlier work already has a video, so releasing is allowed at once without
            // compiling.
            canRelease = false;
            //关联频道
            category = new ChannelEntity(worksEntity.cid, worksEntity.cAlias);
            //视频地址
            videoPath = worksEntity.videoUrl;
            //视频封面作为图片源
            imagePaths.add(worksEntity.thumb);
            //封面图
            loadCoverThumb(worksEntity.thumb);
            //隐藏编译loading
            binding.rlCoverLayout.setVisibility(View.GONE);
            //显示封面
            binding.llSetUpCover.setVisibility(View.VISIBLE);
            //标题
            binding.etBlogTitle.setText(worksEntity.title);
            //描述
            binding.etBlogDesc.setText(worksEntity.brief);
            //任务
            BlogWorksEntity.Topic topic = worksEntity.topic;
            // The task row appears only when the work carries a topic with a non-empty alias;
            // otherwise the select prompt stays.
            if (null != topic && !TextUtils.isEmpty(topic.alias)) {
                binding.tvTaskName.setText(topic.alias);
                binding.llTask.setVisibility(View.VISIBLE);
                binding.tvSelectTask.setVisibility(View.GONE);
            }
            binding.tvBlogCategoryName.setText(worksEntity.cAlias);
            binding.switchView.setChecked(worksEntity.origin);

            // Any status other than 13 locks the task, category and original controls and greys
            // their text and icons, so only the title, description and cover remain editable.
            if (13 != worksEntity.status) {
                int color = ContextCompat.getColor(activity, R.color.quaternaryText);
                binding.taskSelectView.setDisable(true);
                binding.llSelectMore.setEnabled(false);
                binding.llSelectMore.setEnabled(false);
                binding.tvDeleteTask.setEnabled(false);
                FontUtils.setDefaultTextIcon(activity, binding.tvDeleteTask,
                        R.color.quaternaryText, R.string.txt_icon_delete);
                FontUtils.setDefaultTextIcon(activity, binding.tvBlogCategoryIcon,
                        R.color.quaternaryText, R.string.txt_icon_contribute_category);
                binding.tvSelectMore.setTextColor(color);
                binding.tvTaskName.setTextColor(color);
                binding.tvContribute.setTextColor(color);
                binding.tvBlogCategoryName.setTextColor(color);
                binding.tvBlogOriginal.setTextColor(color);
                binding.rlContribute.setEnabled(false);
                FontUtils.setDefaultTextIcon(activity, binding.tvBlogCategoryRight,
                        R.color.quaternaryText, R.string.txt_icon_right);
                FontUtils.setDefaultTextIcon(activity, binding.tvSelectMoreIcon,
                        R.color.quaternaryText, R.string.txt_icon_right);
                FontUtils.setDefaultTextIcon(activity, binding.tvBlogOriginalIcon,
                        R.color.quaternaryText, R.string.txt_icon_original);
                binding.switchView.setEnabled(false);
            }
        } else if (!TextUtils.isEmpty(videoPath)) {
            // A supplied file is treated as a finished compile with no error, which skips the
            // timeline compile and goes straight to frame extraction.
            onCompileCompleted(timeline, false);
        } else {
            //本地录制或拍摄
            canRelease = true;
            binding.rlFailedTips.setVisibility(View.GONE);
            // Both callbacks are set before compiling so progress and the result reach this
            // activity.
            streamingContext.setCompileCallback(this);
            streamingContext.setCompileCallback2(this);
            videoPath = PathUtils.getCompileVideoPath();
            // The output height is taken from the timeline's own resolution.
            streamingContext.setCustomCompileVideoHeight(timeline.getVideoRes().imageHeight);
            // A false return means the compile did not start, so the failure tips show at once
            // instead of waiting for a callback.
            if (!streamingContext.compileTimeline(timeline, 0, timeline.getDuration(),
                    videoPath, 256, 2, 0)) {
                binding.rlCoverLayout.setVisibility(View.VISIBLE);
                binding.rlFailedTips.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updateReleaseButton() {
        // The button is enabled only when the title is non-empty, canRelease is false and a
        // category is set; failing any one disables it.
        if (TextUtils.isEmpty(binding.etBlogTitle.getText().toString())
                || canRelease || null == category) {
            binding.tvRelease.setBackgroundResource(R.drawable.login_btn_bg);
            binding.tvRelease.setEnabled(false);
        } else {
            binding.tvRelease.setBackgroundResource(R.drawable.login_btn_bg_enable);
            binding.tvRelease.setEnabled(true);
        }
    }

    public final void loadCoverThumb(String path) {
        // The path is recorded before loading so it holds the current cover even while Glide is
        // still fetching.
        coverPath = path;
        Glide.with(activity).asDrawable().load(path)
                .into(binding.ivVideoThumb);
    }

    @Override
    public void initData() {
        binding.titleView.setTitle(R.string.release_video);
        binding.titleView.setOnBackBtnClickListener(new BlogFirstActionClickListener(this));

        FontUtils.setDefaultTextIcon(activity, binding.tvSelectMoreIcon,
                R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvBlogCategoryIcon,
                R.color.primaryText, R.string.txt_icon_contribute_category);
        FontUtils.setDefaultTextIcon(activity, binding.tvBlogCategoryRight,
                R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvBlogOriginalIcon,
                R.color.primaryText, R.string.txt_icon_original);
        FontUtils.setDefaultTextIcon(activity, binding.tvDeleteTask,
                R.color.primaryText, R.string.txt_icon_delete);

        binding.llSetUpCover.setOnClickListener(new CoverSelectClickListener(this));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding
                .ivVideoThumb.getLayoutParams();
        //设置封面高度为宽度的9:16
        int width = DeviceUtils.getScreenWidth(activity)
                - getResources().getDimensionPixelSize(R.dimen.qb_px_15) * 2;
        layoutParams.width = width;
        layoutParams.height = width * 9 / 16;

        // 描述 输入框滑动监听
        binding.etBlogDesc.setOnTouchListener(new BlogDescTouchListener(this));
        // 标题 输入框触摸监听
        binding.etBlogTitle.setOnTouchListener(new BlogTitleTouchListener(this));
        binding.tvRelease.setOnClickListener(new BlogPublishClickListener(this));

        binding.etBlogTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the pre-change text so afterTextChanged can compare its length against the
                // limit.
                lastTitleText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit, because the title is one of the publish conditions.
                updateReleaseButton();
                // 限制标题字数
                selectionStart = binding.etBlogTitle.getSelectionStart();
                selectionEnd = binding.etBlogTitle.getSelectionEnd();
                // When the recorded text exceeds 50 characters, the character just before the
                // cursor is removed. For example, a cursor at 51 deletes the range from 50 to 51.
                // The text is then set again and the cursor moved to the end.
                if (lastTitleText.length() > 50) {
                    s.delete(selectionStart - 1, selectionEnd);
                    binding.etBlogTitle.setText(s);
                    // 设置光标显示在新的位置
                    binding.etBlogTitle.setSelection(s.length());
                }
            }
        });

        binding.etBlogDesc.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                lastDescText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateReleaseButton();
                // The counter shows the current length against the 300 cap, for example "12/300".
                binding.tvWordSum.setText(s.length() + "/300");
                // 限制描述字数
                selectionStart = binding.etBlogDesc.getSelectionStart();
                selectionEnd = binding.etBlogDesc.getSelectionEnd();
                // Same trimming as the title, with a 300-character limit.
                if (lastDescText.length() > 300) {
                    s.delete(selectionStart - 1, selectionEnd);
                    binding.etBlogDesc.setText(s);
                    // 设置光标显示在新的位置
                    binding.etBlogDesc.setSelection(s.length());
                }
            }
        });

        // A task from the intent or the application shows its name in place of the select prompt.
        if (null != task) {
            binding.tvTaskName.setText(task.taskName);
            binding.llTask.setVisibility(View.VISIBLE);
            binding.tvSelectTask.setVisibility(View.GONE);
        }

        binding.tvDeleteTask.setOnClickListener(new TaskClearClickListener(this));
        binding.taskSelectView.addOnItemClickListener(new TaskItemClickListener(this));
        binding.rlContribute.setOnClickListener(new CoverPickClickListener(this));
        binding.llSelectMore.setOnClickListener(new TaskSelectClickListener(this));
        ViewUtils.setBackground(activity, binding.tvUploadAgain, getResources()
                .getDimensionPixelSize(R.dimen.qb_px_1), R.color.primaryBackground, R.color
                .transparent, 0, 0);
        binding.tvUploadAgain.setOnClickListener(new VideoUploadClickListener(this));
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string
                .convention_on_video_shooting));
        // Colouring starts at index 5, so the first five characters of the string keep the normal
        // colour.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color
                .themeColor)), 5, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(activity, PrivacyActivity.class);
                // Opens the shooting agreement page on the H5 domain chosen by SwitchServerUtils,
                // with the treaty string as the title.
                intent.putExtra("linkUrl", SwitchServerUtils.getH5Domain(activity) +
                        "/davmu/agreement/mp_treaty");
                intent.putExtra("title", activity.getString(R.string
                        .convention_on_video_shooting_treaty));
                AnimationUtil.setActivityAnimation(activity, intent, 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline and shadow so the foreground colour span
                // alone styles the text.
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 5, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAgreementAndPrivacy.setText(ssb);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.tvAgreementAndPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvRecompile.setOnClickListener(new BlogSecondActionClickListener(this));
        binding.ivPlaIcon.setOnClickListener(new VideoPreviewClickListener(this));

        ((BlogReleasePresenter) presenter).loadTopics(pageNum, pageSize, null, true, 1);
        // Called last so that every listener and the cover size are in place before compiling or
        // loading starts.
        loadOrCompileVideo();
    }

    @Override
    public void showTasks(List<TaskEntity> entities, final int totalPage) {
        // An empty list leaves the task selector's current data as it is.
        if (entities.size() != 0) {
            binding.taskSelectView.setData(entities);
        }
    }

    @Override
    public void showChannels(final List<ChannelEntity> entities, int totalPage) {
        // The category dialog is shown only when at least one channel came back; the wheel
        // listener receives the same list to map a choice to a channel.
        if (entities.size() != 0) {
            new ContributeCategoryDialog(activity, entities, new ChannelWheelListener(this,
                    entities)).show();
        }
    }

    @Override
    public void showSubmitResult(boolean isSuccess, String msg) {
        // Cleared on both outcomes so a failed submit can be retried; the screen closes only on
        // success.
        uploading = false;
        CustomToastUtils.show(activity, msg);
        if (isSuccess) {
            finish();
        }
    }

    @Override
    public void onCompileCompleted(NvsTimeline timeline, boolean isError) {
        // Also reached directly for a supplied file; either way a video now exists, so canRelease
        // is cleared before the button is rechecked.
        canRelease = false;
        if (isError) {
            binding.rlFailedTips.setVisibility(View.VISIBLE);
        } else {
            // On success the compile progress UI is hidden, and frames are extracted on a new
            // thread so the UI thread is not blocked.
            binding.progress.setVisibility(View.GONE);
            binding.tcUploadingText.setVisibility(View.GONE);
            binding.rlCoverLayout.setVisibility(View.GONE);
            updateReleaseButton();
            new Thread(new VideoFrameExtractor(this)).start();
        }
    }

    /**
     * Left empty because the outcome is handled in onCompileCompleted.
     */
    @Override
    public void onCompileFinished(NvsTimeline nvsTimeline) {

    }

    @Override
    public void onCompileFailed(NvsTimeline nvsTimeline) {
        // Shows the same failure tips as an error in onCompileCompleted.
        binding.rlFailedTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompileProgress(NvsTimeline nvsTimeline, int i) {
        // Passes the compile progress value straight to the progress bar.
        binding.progress.setProgress(i);
    }

    /**
     * Inner class that reaches the outer binding directly and guards each update with a weak
     * reference to the context.
     */
    public class ThumbHandler extends Handler {
        public WeakReference<Context> contextRef;

        public ThumbHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Once the context is gone, messages are dropped without touching views.
            if (null != contextRef && null != contextRef.get()) {
                // A what of 1 reveals the cover setup row. A what of 0 carrying a Bitmap sets the
                // thumbnail. Any other message is ignored.
                if (msg.what == 1) {
                    binding.llSetUpCover.setVisibility(View.VISIBLE);
                } else if (msg.what == 0
                        && null != msg.obj && msg.obj instanceof Bitmap) {
                    Bitmap thumbnail = (Bitmap) msg.obj;
                    binding.ivVideoThumb.setImageBitmap(thumbnail);
                }
            }
        }

    }

    @Override
    public void hideLoading() {
        // Cancels only a dialog that is showing, so calling this repeatedly has no effect.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared streaming context so no compile keeps running after the screen is gone.
        if (null != streamingContext) {
            streamingContext.stop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the exit dialog rather than closing the screen at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void privacyBtnClick(View view) {
        // Each call toggles the flag and swaps the radio image to match.
        privacyChecked = !privacyChecked;
        if (privacyChecked) {
            binding.imRadio.setImageResource(R.mipmap.icon_checked);
        } else {
            binding.imRadio.setImageResource(R.mipmap.icon_unchecked);
        }
    }
}
