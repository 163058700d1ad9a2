/*
 * Shows a chosen image in two clip views and, on confirm, crops the backdrop view and saves it as
 * the cover JPEG. initView sets up the views and their layout, initData loads the image from the
 * "coverPath" extra into both views, and initPresenter attaches the title bar listener. The caller
 * gets a "cover_path" extra: the saved file path on success or an empty string on back; a failed
 * write returns result code -101 instead.
 */
package com.drabetro.client.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.NvDensityUtil;
import com.drabetro.client.video.utils.PathUtils;
import com.drabetro.client.video.utils.Util;
import com.drabetro.client.video.view.EditTitleBar;
import com.lorsatec.www.R;

import app.video.ui.player.callback.TitleBarListener;

import java.io.File;
import java.io.FileOutputStream;

public class SelectCoverActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public EditTitleBar titleBar;
    public ClipImageView imageBackgroundView;

    public ClipImageView clipImageView;
    public TextView clipSizeText;

    /**
     * Set to the output path on each confirm, before the write, so it holds that path even if the
     * write then fails.
     */
    public String coverPath = null;

    @Override
    public int getLayoutId() {
        return R.layout.nv_select_cover;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle args = intent.getExtras();
            if (args != null) {
                String imagePath = args.getString("coverPath");
                // Relies on initView having assigned both clip views; each receives the same file
                // as a Uri.
                imageBackgroundView.setImageURI(Uri.fromFile(new File(imagePath)));
                clipImageView.setImageURI(Uri.fromFile(new File(imagePath)));
            }
        }
    }

    @Override
    public void initListener() {
        titleBar.setTextCenter(R.string.clip_cover);
        titleBar.backButton.setImageResource(R.mipmap.icon_edit_back);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        imageBackgroundView = findViewById(R.id.image_background_view);
        // Fixed 16:9 ratio, transparent mask and 15dp clip padding; clip() on confirm crops this
        // view, not clipImageView.
        imageBackgroundView.ratioX = 16;
        imageBackgroundView.ratioY = 9;
        imageBackgroundView.setMaskColor(0x0);
        imageBackgroundView.setClipPadding(NvDensityUtil.dip2px(this, 15));

        clipImageView= findViewById(R.id.clip_image_view);
        // Height follows the screen width at 16:9, e.g. a 1080 px wide screen gives 9*1080/16 =
        // 607.5, truncated to 607 px.
        clipImageView.getLayoutParams().height = (int)(9*NvDensityUtil.getScreenWidth(this)/16f);

        clipSizeText = findViewById(R.id.clip_size_text);
        // Put the size text 25dp below the bottom edge of the vertically centered 16:9 clip frame
        int clip_layout_center = (NvDensityUtil.getScreenHeight(this) - NvDensityUtil.dip2px(this, 64)) / 2;
        // With a 1080 x 1920 screen at 3 px per dp: center = (1920 - 192) / 2 = 864, frame width
        // 1080 - 90 = 990, 990 * 9 / 16 = 556 after integer division, half is 278, so clip_bottom
        // = 1142 and text_margin = 1142 + 75 = 1217.
        int clip_bottom = (NvDensityUtil.getScreenWidth(this) - NvDensityUtil.dip2px(this, 15) * 2) * 9 / 16 / 2 + clip_layout_center;
        int text_margin = NvDensityUtil.dip2px(this, 25) + clip_bottom;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)clipSizeText.getLayoutParams();
        params.setMargins(params.leftMargin, text_margin, params.rightMargin, params.bottomMargin);
        clipSizeText.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("cover_path", "");
        setResult(Activity.RESULT_OK, intent);
        AppManager.getInstance().finishActivity();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        titleBar.setOnTitleBarClickListener(new TitleBarListener() {
            @Override
            public void onBackClick() {
                Intent data = new Intent();
                data.putExtra("cover_path", "");
                // Only records the empty-path result; this listener does not finish the activity.
                setResult(Activity.RESULT_OK, data);
            }

            @Override
            public void onConfirmClick() {
                Bitmap bitmap;
                coverPath = PathUtils.getCoverImagePath();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(coverPath);
                    // The bitmap is recycled only after compress has written it at JPEG quality
                    // 80.
                    bitmap = imageBackgroundView.clip();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("cover_path", coverPath);
                    setResult(Activity.RESULT_OK, intent);
                } catch (Exception e) {
                    // Any failure, from opening the file to cropping, reports -101 with the
                    // launching intent rather than RESULT_OK; fos may still be null when closed
                    // below.
                    setResult(-101, getIntent());
                } finally {
                    Util.close(fos);
                }
            }

            @Override
            public void onRightClick() {

            }
        });
        imageBackgroundView.setCLipImageListener(new ClipImageView.ClipImageListener() {
            @Override
            public void onClipColor(int clipWidth, int clipHeight) {
            }
        });
    }

    @Override
    public void onClick(View v) {}
}
