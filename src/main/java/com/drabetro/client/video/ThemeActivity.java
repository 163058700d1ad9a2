/*
 * Picks a theme on a timeline from TimelineUtil.createTimeline, shown in a VideoFragment. initData
 * reads the theme in use into themePackageId, sets up the fragment and the horizontal list, and
 * fills it through refreshThemeList. Item clicks go to ThemeItemListener. Only confirm writes
 * themePackageId back to EditDataManager. refreshView updates the fragment's total time and
 * redraws the list. The timeline is released in onDestroy.
 */
package com.drabetro.client.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.edit.VideoFragment;
import com.drabetro.client.video.edit.data.FilterItem;
import com.drabetro.client.video.utils.TimelineUtil;
import com.drabetro.client.video.utils.asset.NvAsset;
import com.drabetro.client.video.view.EditTitleBar;
import com.lorsatec.www.R;
import com.meicam.sdk.NvsTimeline;

import java.util.ArrayList;

import app.video.core.ui.edit.EditDataManager;
import app.video.ui.ThemeItemListener;
import app.video.ui.ThemeVideoCallback;
import app.video.ui.player.callback.TitleBarListener;

/**
 * Picks a theme for the edit on a copy of its timeline: "no theme" first, then the installed theme
 * packages. Confirming keeps the pick in EditDataManager.themeName for the edit screen.
 */
public class ThemeActivity extends BaseActivity {
    public EditTitleBar titleBar;
    public RecyclerView themeListView;
    public ThemeAdapter adapter;
    public ArrayList<FilterItem> themeList = new ArrayList<>();
    /**
     * Index in themeList of the theme in use; 0 is the "no theme" entry.
     */
    public int selectedPosition = 0;
    public FilterItem themeData;
    public String themePackageId;
    public VideoFragment videoFragment;
    public NvsTimeline timeline;
    /**
     * Duration of the timeline as first created.
     */
    public long timelineDuration;
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        themeListView = findViewById(R.id.theme_list);
    }

    @Override
    public void initListener() {
        titleBar.setTextCenter(R.string.theme_title);
        titleBar.setRightButtonVisible(View.INVISIBLE);
    }

    @Override
    public void initData() {
        timeline = TimelineUtil.createTimeline();
        if (timeline == null) {
            finish();
            return;
        }
        // Read before the fragment is set up, once per screen.
        timelineDuration = timeline.getDuration();
        themePackageId = EditDataManager.getInstance().themeName;
        videoFragment = new VideoFragment();
        videoFragment.timeline = timeline;
        videoFragment.timelineCallback = new ThemeVideoCallback(this);
        Bundle bundle = new Bundle();
        bundle.putInt("ratio", EditDataManager.getInstance().aspectRatio);
        videoFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().add(R.id.video_layout, videoFragment).commit();

        adapter = new ThemeAdapter(this);
        // The adapter shares this list, so refreshThemeList's refill shows after its notify.
        adapter.items = themeList;
        adapter.listener = new ThemeItemListener(this);
        themeListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        themeListView.setAdapter(adapter);
        refreshThemeList();
    }

    @Override
    public void initPresenter() {
        titleBar.setOnTitleBarClickListener(new TitleBarListener() {
            @Override
            public void onBackClick() {
            }

            @Override
            public void onConfirmClick() {
                EditDataManager.getInstance().themeName = themePackageId;
                setResult(RESULT_OK, new Intent());
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    /**
     * Lists "no theme" and the installed themes (asset type 1), marking the one in use.
     */
    public void refreshThemeList() {
        themeList.clear();
        FilterItem none = new FilterItem();
        none.setFilterName(getString(R.string.no_theme));
        none.setFilterMode(FilterItem.FILTERMODE_BUILTIN);
        none.setImageId(R.mipmap.no);
        // The "no theme" entry is matched by this package id, not by position.
        none.setPackageId("None");
        none.downloadStatus = 4;
        themeList.add(none);
        // Scans the reserved theme assets and then the local ones before asking for the usable
        // themes.
        assetManager.searchReservedAssets(1, "theme");
        assetManager.searchLocalAssets(1);
        for (NvAsset asset : assetManager.getUsableAssets(1)) {
            FilterItem item = new FilterItem();
            item.setFilterName(asset.name);
            item.setFilterMode(FilterItem.FILTERMODE_PACKAGE);
            item.setImageUrl(asset.coverUrl);
            item.setPackageId(asset.uuid);
            item.downloadStatus = 4;
            themeList.add(item);
        }
        // Defaults to "no theme"; the search starts at 1, so a null, unknown or "None" id all
        // leave 0. With repeated ids the last match wins, as the loop does not stop.
        selectedPosition = 0;
        for (int i = 1; i < themeList.size(); i++) {
            if (TextUtils.equals(themeList.get(i).getPackageId(), themePackageId)) {
                selectedPosition = i;
            }
        }
        // The adapter marks the row at this index.
        adapter.selectedPosition = selectedPosition;
        adapter.notifyDataSetChanged();
    }

    public static void refreshView(ThemeActivity activity) {
        // The fragment re-reads the timeline's total time before the list is redrawn.
        activity.videoFragment.updateTotalDuration();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Releases the timeline made in initData.
        TimelineUtil.removeTimeline(timeline);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }
}
