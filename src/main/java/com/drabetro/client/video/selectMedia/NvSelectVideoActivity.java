/*
 * Screen for picking videos, or photos when the "mediaType" extra is "image". `initView` reads the
 * extras and adds an `NvVideoFragment` to the bottom layout, passing it how many items were
 * already chosen. The media list is loaded with `LoginHelper.queryMedia` from two places. If
 * `initData` finds no missing permissions, it queries directly and feeds the result into the
 * fragment's adapter. Otherwise it asks for permissions, and `onPermissionsGranted` queries with a
 * `SelectionCallback`. The next button returns `selectedItems` as the "mSelectedGallery" extra,
 * and a result for request 200 forwards "cover_path" back to the caller.
 */
package com.drabetro.client.video.selectMedia;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.client.video.base.BasePermissionActivity;
import com.drabetro.client.video.selectMedia.fragment.NvVideoFragment;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.Logger;
import com.drabetro.client.video.utils.Util;
import com.drabetro.client.video.utils.permission.PermissionsChecker;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;
import app.video.selectmedia.callbacks.DialogCallback;
import app.video.selectmedia.callbacks.MediaLoadCallback;
import app.video.selectmedia.callbacks.SelectionCallback;
import app.video.selectmedia.callbacks.VideoSelectionCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NvSelectVideoActivity extends BasePermissionActivity {

    public ImageView closeButton;
    public TextView nextButton;
    public TextView titleText;
    public NvVideoFragment videoFragment;
    /**
     * Returned as the result when next is tapped; while it is empty, next does nothing.
     */
    public List<NvMediaInfo> selectedItems = new ArrayList<>();
    /**
     * Mapped to the `queryMedia` mode: 1 for video and 0 for images.
     */
    public boolean isVideoMode = true;
    /**
     * Number of items chosen before this screen opened, read from "mSelectedNum". The fragment
     * subtracts it from its own limit.
     */
    public int selectedNum = 0; // 当前已经选择的数量
    public final static int DEFAULT_VALUE = 0;

    @Override
    public void initListener() {
        closeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        // 标题栏下移状态栏的高度
        RelativeLayout titleLayout = findViewById(R.id.title_layout);
        // The cast requires the title bar's parent to be a LinearLayout. The top margin equals the
        // status bar height, so the title sits below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(this);
        titleLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void initView() {
        closeButton = findViewById(R.id.close_btn);
        nextButton = findViewById(R.id.video_next_btn);
        titleText = findViewById(R.id.title_text);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String mediaType = bundle.getString("mediaType");
                if (TextUtils.equals(mediaType, "image")) {
                    isVideoMode = false;
                    titleText.setText("所有照片");
                }
                String needClip = bundle.getString("needClip");
                if (TextUtils.equals(needClip, "false")) {
                }

                String uploadVideo = bundle.getString("uploadVideo");
                if (TextUtils.equals(uploadVideo, "true")) {
                }
                // Defaults to 0 when the extra is absent.
                selectedNum = bundle.getInt("mSelectedNum", DEFAULT_VALUE);
            }
        }
        videoFragment = new NvVideoFragment();
        // The count reaches the fragment through its arguments, which
        // `NvVideoFragment.handleArguments` reads.
        Bundle bundle = new Bundle();
        bundle.putInt("mSelectedNum", selectedNum);
        videoFragment.setArguments(bundle);
        // Commit is asynchronous, so the fragment's views may not exist yet when this method
        // returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.bottom_layout, videoFragment)
                .commit();
        getSupportFragmentManager().beginTransaction().show(videoFragment);
        videoFragment.listener = new VideoSelectionCallback(this);
    }

    @Override
    public void onPermissionsGranted() {
        Logger.e("NvSelectVideoActivity", "hasPermission: " + "所有权限都有了");
        // Loads media once permission is granted, in the same mode `initData` uses.
        LoginHelper.queryMedia(this, isVideoMode ? 1 : 0,
                new SelectionCallback(this));
    }

    @Override
    public List<String> getPermissions() {
        return Util.getAllPermissionsList();
    }

    @Override
    public void onPermissionsException() {
        Logger.e("NvSelectVideoActivity", "noPromptPermission: " + "用户选择了不再提示");
    }

    @Override
    public void onPermissionsDenied() {
        Logger.e("NvSelectVideoActivity", "nonePermission: " + "没有允许权限");
        // The first two entries of `permissions_tips` are passed to the dialog as its texts.
        String[] dialogText = getResources().getStringArray(R.array.permissions_tips);
        Util.showDialog(this, dialogText[0], dialogText[1], DialogCallback.INSTANCE);
    }

    @Override
    public void initData() {
        // The checker is created on first use, and `permissions` is checked against it; when any
        // are missing, the flow continues in the permission callbacks.
        if (permissionsChecker == null) {
            permissionsChecker = new PermissionsChecker(this);
        }
        if (permissionsChecker.lacksPermissions(permissions)) {
            //检测是否有权限
            requestPermissions();
        } else {
            //已有权限，获取视频/图片数据
            LoginHelper.queryMedia(this, isVideoMode ? 1 : 0,
                    new MediaLoadCallback() {
                        @Override
                        public void onMediaLoaded(List<NvMediaInfo> infos) {
                            // The adapter can still be null here, in which case the grid is set up
                            // before the items are applied.
                            NvVideoFragment fragment = videoFragment;
                            if (fragment.adapter == null) {
                                fragment.setupRecycler();
                            }
                            // Replaces the list outright (`isCopy` is false), so no earlier tick
                            // state is carried over.
                            fragment.adapter.setItems(infos, false);
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.nv_activity_selectvideo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than `RESULT_OK` ends handling here.
        switch (resultCode) {
            case RESULT_OK:
                break;
            case RESULT_CANCELED:
                return;
            default:
                return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Request 200 hands its "cover_path" back to this screen's caller as an OK result,
            // then finishes through `AppManager`.
            case 200:
                Intent intent = new Intent();
                intent.putExtra("cover_path", data.getStringExtra("cover_path"));
                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishActivity();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                AppManager.getInstance().finishActivity();
                break;
            case R.id.video_next_btn:
                // Next needs at least one chosen item; the list is cast to `Serializable` so it
                // can travel in the intent.
                if (selectedItems == null || selectedItems.isEmpty()) return;
                Intent intent = new Intent();
                intent.putExtra("mSelectedGallery", (Serializable) selectedItems);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
