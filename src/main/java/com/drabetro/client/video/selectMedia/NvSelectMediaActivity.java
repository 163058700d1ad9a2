/*
 * Hosts a two-tab ViewPager holding a video list fragment and an image list fragment, plus a close
 * button and a next button for each media type. initData asks LoginHelper.queryMedia for videos
 * (type 1) and images (type 0); each callback builds the fragment's recycler if needed and hands
 * it the loaded list. The page change listener and each fragment's listener are callback objects
 * constructed with this activity. Permission results arrive through the BasePermissionActivity
 * hooks, and a denial shows a tips dialog whose button closes the screen.
 */
package com.drabetro.client.video.selectMedia;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.video.base.BasePermissionActivity;
import com.drabetro.client.video.selectMedia.fragment.NvFragmentAdapter;
import com.drabetro.client.video.selectMedia.fragment.NvImageFragment;
import com.drabetro.client.video.selectMedia.fragment.NvVideoFragment;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.Logger;
import com.drabetro.client.video.utils.Util;
import com.google.android.material.tabs.TabLayout;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;
import app.video.ui.dialog.OnTipsButtonClickListener;
import app.video.selectmedia.callbacks.MediaLoadCallback;
import app.video.selectmedia.callbacks.MediaPageChangeListener;
import app.video.selectmedia.callbacks.ImageListCallback;
import app.video.selectmedia.callbacks.VideoListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 从相册中选取视频和图片界面
 */
public class NvSelectMediaActivity extends BasePermissionActivity {

    public Button closeButton;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView videoNextButton, imageNextButton;
    public NvVideoFragment videoFragment;
    public NvImageFragment imageFragment;
    /**
     * Selection lists read by the next buttons; the video-next branch does nothing while videoList
     * is empty.
     */
    public List<NvMediaInfo> videoList = new ArrayList<>();
    public List<NvMediaInfo> imageList = new ArrayList<>();

    @Override
    public void initPresenter() {
        closeButton.setOnClickListener(this);
        videoNextButton.setOnClickListener(this);
        imageNextButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nv_activity_selectmedia;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        closeButton = findViewById(R.id.close_btn);
        TextView titleText = findViewById(R.id.title_text);
        RelativeLayout titleLayout = findViewById(R.id.title_layout);
        videoNextButton = findViewById(R.id.video_next_btn);
        imageNextButton = findViewById(R.id.image_next_btn);

        // Fragment and title lists are parallel: index 0 is the video tab and index 1 the image
        // tab, so their order must match.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        videoFragment = new NvVideoFragment();
        imageFragment = new NvImageFragment();
        fragmentList.add(videoFragment);
        fragmentList.add(imageFragment);
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("视频");
        titleList.add("图片");
        viewPager.setAdapter(new NvFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList));
        viewPager.addOnPageChangeListener(new MediaPageChangeListener(NvSelectMediaActivity.this));
        // Each fragment reports through a callback object that is given this activity.
        videoFragment.listener = new VideoListCallback(this);
        imageFragment.listener = new ImageListCallback(this);
        // Runs after setAdapter so the tabs take their labels from the adapter's title list.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onPermissionsGranted() {
        Logger.e("NvSelectMediaActivity", "hasPermission: 所有权限都有了");
    }

    //需要申请的权限
    @Override
    public List<String> getPermissions() {
        // Requests whatever Util.getAllPermissionsList returns.
        return Util.getAllPermissionsList();
    }

    @Override
    public void onPermissionsException() {
        Logger.e("NvSelectMediaActivity", "noPromptPermission: 用户选择了不再提示");
    }

    @Override
    public void onPermissionsDenied() {
        Logger.e("NvSelectMediaActivity", "nonePermission: 没有允许权限");
        //询问帮助对话框
        String[] tips = getResources().getStringArray(R.array.permissions_tips);
        Util.showDialog(this, tips[0], tips[1], new OnTipsButtonClickListener() {
            @Override
            public void onTipsButtoClick(View v) {
                // Any press on the dialog button closes this screen instead of asking again.
                AppManager.getInstance().finishActivity();
            }
        });
    }

    @Override
    public void initData() {
        //查询所有视频
        LoginHelper.queryMedia(this, 1, new MediaLoadCallback() {
            @Override
            public void onMediaLoaded(List<NvMediaInfo> mediaList) {
                NvVideoFragment videoFragment = NvSelectMediaActivity.this.videoFragment;
                // The query can return before the fragment has created its adapter, so the
                // recycler is set up on demand before the items are set.
                if(videoFragment.adapter == null)
                    videoFragment.setupRecycler();
                videoFragment.adapter.setItems(mediaList, false);
            }
        });
        //查询所有图片
        LoginHelper.queryMedia(this, 0, new MediaLoadCallback() {
            @Override
            public void onMediaLoaded(List<NvMediaInfo> mediaList) {
                NvImageFragment imageFragment = NvSelectMediaActivity.this.imageFragment;
                // Same on-demand recycler setup for the image fragment before its list is set.
                if(imageFragment.adapter == null)
                    imageFragment.setupRecycler();
                imageFragment.adapter.setItems(mediaList, false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close finishes through AppManager; the image next button falls through both branches.
        if (id == R.id.close_btn) {
            AppManager.getInstance().finishActivity();
        } else if (id == R.id.video_next_btn) {
            // A null or empty videoList ends the click here.
            if (videoList == null || videoList.isEmpty()) {
                return;
            }
            videoList.size();
        }
    }

}
