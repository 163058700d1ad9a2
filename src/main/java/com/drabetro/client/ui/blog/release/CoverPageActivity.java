/*
 * Lets the user pick a cover and crop it at a fixed 16:9 ratio. initView reads candidate image
 * paths from the "coverList" extra, prepares a timestamped output URI and an image-picker intent,
 * and registers the result launcher. initData then builds the crop view, the thumbnail strip and
 * the title bar, and loads the thumbnail at selectedIndex. Thumbnail taps, the album button and
 * the confirm button are handled by separate listener classes that work through this activity's
 * public fields.
 */
package com.drabetro.client.ui.blog.release;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityCoverPageBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.video.selectMedia.NvSelectVideoActivity;
import com.drabetro.common.FileUtils;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import app.blog.release.CoverCropClickListener;
import app.blog.release.CoverIndexClickListener;
import app.blog.release.CoverPageClickListener;
import app.blog.release.CoverPageResultCallback;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;

public class CoverPageActivity extends BaseActivity<ActivityCoverPageBinding> implements TransformImageView.TransformImageListener {
    public ArrayList<String> coverList;
    /**
     * Index into coverList of the thumbnail that gets the white border and is loaded into the crop
     * view; starts at 0.
     */
    public int selectedIndex;
    public Uri coverUri;
    public Intent pickIntent;
    public ActivityResultLauncher<Intent> pickLauncher;
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;
    public TextView confirmView;


    @Override
    public void initView() {
        if (getIntent() != null) {
            coverList = getIntent().getStringArrayListExtra("coverList");
        }
        // Without a cover list there is nothing to show, so the activity closes.
        if (coverList == null) {
            finish();
            return;
        }
        // The current time in milliseconds is placed directly before "cover.png", with no
        // separator, so each session writes its own output file.
        String path = FileUtils.LOCAL_FILE_PATH + System.currentTimeMillis() + "cover.png";
        coverUri = Uri.fromFile(new File(path));
        pickIntent = new Intent(activity, NvSelectVideoActivity.class);
        pickIntent.putExtra("mediaType", "image");
        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this happens during setup rather than on click.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CoverPageResultCallback(this));
    }

    @Override
    public void applyStatusBarStyle() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(false, 0.2f);
        BarParams barParams = bar.getBarParams();
        barParams.fullScreen = true;
        barParams.navigationBarEnable = false;
        bar.init();
    }

    public final void setupCoverList() {
        // The strip is rebuilt from scratch on every call, so calling it again after selectedIndex
        // changes moves the border.
        binding.llCoverList.removeAllViews();
        // 默认宽高
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object is shared by every thumbnail, and both sides get the same dimension,
        // so each thumbnail is square.
        layoutParams.width = layoutParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_62);
        for (int i = 0; i < coverList.size(); i++) {
            RoundedImageView imageView = new RoundedImageView(activity);
            // Unselected thumbnails still get a border, only transparent, so selecting one does
            // not change its size.
            if (i == selectedIndex) {
                imageView.setBorderColor(Color.WHITE);
            } else {
                imageView.setBorderColor(Color.TRANSPARENT);
            }
            imageView.setBorderWidth(R.dimen.qb_px_3);
            imageView.setCornerRadius(0);
            imageView.setOnClickListener(new CoverIndexClickListener(this, i));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setLayoutParams(layoutParams);

            Glide.with(activity).load(coverList.get(i)).into(imageView);
            binding.llCoverList.addView(imageView);
        }
    }

    public final void setupCropView() {
        // A fresh UCropView replaces any previous one in the container, and the cropImageView and
        // overlayView fields are repointed to it.
        UCropView ucropView = new UCropView(activity, null);
        binding.flUcrop.removeAllViews();
        binding.flUcrop.addView(ucropView);
        cropImageView = ucropView.getCropImageView();
        cropImageView.setPadding(0, 0, 0, 0);
        overlayView = ucropView.getOverlayView();
        overlayView.setPadding(0, 0, 0, 0);
        cropImageView.setTransformImageListener(this);
        // Only panning and zooming are allowed, with zoom capped at a multiplier of 10; the 500 ms
        // animation runs when the image snaps back to cover the crop frame.
        cropImageView.setRotateEnabled(false);
        cropImageView.setScaleEnabled(true);
        cropImageView.setMaxBitmapSize(0);
        cropImageView.setMaxScaleMultiplier(10);
        cropImageView.setImageToWrapCropBoundsAnimDuration(500);
        cropImageView.setImageToWrapCropBounds();

        overlayView.setFreestyleCropEnabled(false);
        overlayView.setDimmedColor(getResources().getColor(R.color.ucrop_color_default_dimmed));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropGrid(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(getResources().getColor(R.color.ucrop_color_default_crop_frame));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.qb_px_3));

        // 16 / 9 is about 1.78, so a frame 1600 pixels wide is 900 pixels high.
        float aspectRatio = 16.0f / 9.0f;
        cropImageView.setTargetAspectRatio(aspectRatio);
    }

    public final void loadImage(String path) {
        Uri uri = null;
        // The "http" prefix also matches "https"; web and content strings are parsed as they are,
        // while anything else is treated as a file path and exposed through the file provider.
        if (path.startsWith("http")) {
            uri = Uri.parse(path);
        } else if (path.startsWith("content")) {
            uri = Uri.parse(path);
        } else {
            File file = new File(path);
            uri = FileUtils.getSupportFileUri(activity, "com.lorsatec.www.fileprovider", file);
        }
        // A failure here is only printed, leaving the crop view without an image.
        try {
            cropImageView.setImageUri(uri, coverUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onLoadFailure(@NonNull Exception e) {

    }

    @Override
    public void onRotate(float v) {

    }

    @Override
    public void onScale(float v) {

    }

    @Override
    public void initData() {
        binding.titleView.setTitle(R.string.set_up_cover);
        binding.titleView.setThemeColor(R.color.color_CFCFD1);
        confirmView = binding.titleView.getRightTextView();
        confirmView.setTextColor(Color.WHITE);
        confirmView.setText(R.string.confirm);
        ViewGroup.LayoutParams layoutParams = confirmView.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.qb_px_54);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_28);
        ViewUtils.setBackground(activity, confirmView, 0, R.color.themeColor, R.color.themeColor, 2);
        confirmView.setOnClickListener(new CoverCropClickListener(this));

        // The crop view must exist before loadImage, which writes into cropImageView.
        setupCropView();
        setupCoverList();

        // With an empty list the strip stays empty and no image is loaded.
        if (coverList.size() != 0) {
            loadImage(coverList.get(selectedIndex));
        }

        binding.ivAlbumSelect.setOnClickListener(new CoverPageClickListener(this));
    }
}
