/*
 * Shows a circular progress indicator with a cover thumbnail for a blog release whose upload runs
 * in BlogReleaseService. updateProgressView turns the entity's cover and video upload state into a
 * percentage. Once the release is published or has failed, it restyles the circle, posts a dismiss
 * or hide task to run after six seconds, and clears the application's isReady flag. A tap
 * resubmits a failed release or opens the blog home page for a newly published one. After the view
 * is detached, binding is null and updateProgressView does nothing.
 */
package com.drabetro.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.databinding.BlogReleaseProgressViewBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseService;
import com.drabetro.client.utils.ActivityUtils;
import com.lorsatec.www.R;

import app.ui.listener.BlogReleaseProgressDismissTask;
import app.ui.listener.BlogReleaseProgressHideTask;
import com.bumptech.glide.Glide;

public class BlogReleaseProgressView extends FrameLayout {

    private BlogReleaseProgressViewBinding binding;
    private Context mContext;

    private int progress;
    private int max;

    private BlogReleaseEntity entity;

    /**
     * Delay in milliseconds before the dismiss or hide task runs, once a release is published or
     * has failed.
     */
    private static final int INTERVAL_TIME = 6 * 1000;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the view.
     */
    private Handler mHandler = new Handler();

    public BlogReleaseProgressView(@NonNull Context context) {
        this(context, null);
    }

    public BlogReleaseProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        binding = BlogReleaseProgressViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        // The bar's maximum is fixed at 100 here. setMax later changes only the field used to
        // split progress between the parts, not the bar itself.
        max = 100;
        binding.roundProgressBar.setProgress(0);
        binding.roundProgressBar.setMax(max);
        binding.roundProgressBar.setRoundWidth(getResources().getDimensionPixelSize(R.dimen.qb_px_3));
        binding.roundProgressBar.setCircleColor(ContextCompat.getColor(context, R.color.white_50));
        binding.roundProgressBar.setCircleProgressColor(ContextCompat.getColor(context, R.color.white));
        binding.getRoot().setOnClickListener(view -> viewClick());
    }

    /**
     * Does nothing until updateProgressView has supplied an entity. A failed release goes back to
     * BlogReleaseService with the same entity to retry, and pending what-0 messages on this view's
     * handler are removed. A newly published release opens the blog home page at index 1, while a
     * published update ignores the tap.
     */
    private void viewClick() {
        if (null == entity) {
            return;
        }
        if (entity.failed) {
            Intent intent = new Intent(mContext, BlogReleaseService.class);
            intent.putExtra("BlogReleaseEntity", entity);
            mContext.startService(intent);
            mHandler.removeMessages(0);
        }
        if (entity.published) {
            if (entity.isUpdate) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("currentIndex", 1);
            ActivityUtils.startBlogHomePageActivity(mContext, intent, "");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared on detach. updateProgressView checks for null and skips all updates after this
        // point.
        binding = null;
        super.onDetachedFromWindow();
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setProgressCover(String url) {
        Glide.with(mContext)
                .asDrawable()
                .load(url)
                .placeholder(R.mipmap.blog_works_default)
                .error(R.mipmap.blog_works_default)
                .into(binding.ivCover);
    }

    /**
     * The size comes from a dimension resource already resolved to pixels, so it is applied with
     * the pixel unit.
     */
    public void setProgressText(String content, @DimenRes int textSize, @ColorRes int color) {
        binding.tvProgress.setText(content);
        binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
        binding.tvProgress.setTextColor(ContextCompat.getColor(mContext, color));
    }

    public void setProgressText(String content, @DimenRes int textSize) {
        binding.tvProgress.setText(content);
        binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
    }

    public void setProgressText(String content) {
        binding.tvProgress.setText(content);
    }

    public void updateProgressBgColor(int circleColor, int circleProgressColor) {
        binding.roundProgressBar.setCircleColor(circleColor);
        binding.roundProgressBar.setCircleProgressColor(circleProgressColor);
        binding.roundProgressBar.postInvalidate();
    }

    public void updateProgressView(BlogReleaseEntity entity) {
        if (null == binding) {
            return;
        }
        setVisibility(VISIBLE);
        this.entity = entity;

        // The cover upload accounts for 10% of the bar, the video upload for 88%
        int videoProgressMax = (int) (max * 0.88f);
        int coverProgressMax = (int) (max * 0.1f);
        setProgressCover(entity.thumbnail);
        // With max 100 the parts are 10 and 88. A cover at 50% gives 10 * 50 / 100 = 5, a video at
        // 50% after the cover gives 10 + 44 = 54, and both done gives 98, leaving 100 for the
        // published state.
        if (entity.coverUploadSuccess && entity.videoUploadSuccess) {
            progress = videoProgressMax + coverProgressMax;
        } else if (!entity.coverUploadSuccess) {
            // entity.progress is read as a 0 to 100 percentage of whichever part is currently
            // uploading.
            progress = coverProgressMax * entity.progress / 100;
        } else if (entity.coverUploadSuccess) {
            progress = coverProgressMax + videoProgressMax * entity.progress / 100;
        }

        updateProgressBgColor(ContextCompat.getColor(mContext, R.color.white_50),
                ContextCompat.getColor(mContext, R.color.white));
        binding.tvProgress.setText(progress + "%");
        binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        binding.roundProgressBar.setProgress(progress);

        // Published forces 100. An update shows 100% on a theme-colored circle, while a new
        // release shows the see-works text that a tap responds to. In both cases the dismiss task
        // is scheduled and isReady is set to false.
        if (entity.published) {
            progress = 100;
            if (entity.isUpdate) {
                int circleColor = ContextCompat.getColor(mContext, R.color.themeColor);
                updateProgressBgColor(circleColor, circleColor);
                binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                binding.tvProgress.setText(progress + "%");
            } else {
                binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                binding.tvProgress.setText(getResources().getString(R.string.see_blog_works));
            }
            binding.roundProgressBar.setProgress(progress);
            mHandler.postDelayed(new BlogReleaseProgressDismissTask(this), INTERVAL_TIME);
            changeUploadStatus(false);
        }

        // This check comes after the published case, so if both flags are set the failed styling
        // and resubmit text win, and both delayed tasks are posted.
        if (entity.failed) {
            binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            int circleColor = ContextCompat.getColor(mContext, R.color.themeColor);
            updateProgressBgColor(circleColor, circleColor);
            binding.tvProgress.setText(getResources().getString(R.string.resubmit));
            mHandler.postDelayed(new BlogReleaseProgressHideTask(this), INTERVAL_TIME);
            changeUploadStatus(false);
        }
    }

    /**
     * Reaches the flag only when the view's context is an Activity whose application is a
     * CloudBlobApplication. In any other case the call has no effect.
     */
    private void changeUploadStatus(boolean isReady) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.getApplication() instanceof CloudBlobApplication) {
                ((CloudBlobApplication) activity.getApplication()).isReady = isReady;
            }
        }
    }

}
