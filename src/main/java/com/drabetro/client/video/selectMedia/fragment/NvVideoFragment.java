/*
 * Grid picker for videos on a 4-column grid. Its limit is 9 minus the number already chosen before
 * the screen opened, which arrives through "mSelectedNum" in the arguments. `setupRecycler` wires
 * an `NvSelectMediaAdapter` whose tick and untick callbacks keep `selectedList` in step and hand
 * the whole list to `listener` after each change. Two buttons hand this fragment to the tab click
 * listeners.
 */
package com.drabetro.client.video.selectMedia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.base.BaseFragment;
import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.client.video.selectMedia.NvSelectMediaAdapter;
import com.lorsatec.www.R;

import app.video.selectmedia.callbacks.click.ImageTabClickListener;
import app.video.selectmedia.callbacks.click.VideoTabClickListener;

import java.util.ArrayList;
import java.util.List;

public class NvVideoFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public NvSelectMediaAdapter adapter;
    public Button multiSelectButton;
    public ImageView singleSelectButton;
    /** 最大选择数量 */
    public int maxSelectCount = 9;
    public List<NvMediaInfo> selectedList = new ArrayList<>();
    public VideoSelectionListener listener;
    public Context context;
    /**
     * Set from the arguments in `handleArguments`; the value present when `setupRecycler` runs
     * decides the adapter's limit.
     */
    public int selectedNum = 0; // 当前已经选择的数量

    @Override
    public int getLayoutId() {
        context = getContext();
        return R.layout.nv_fragment_video;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.recycler_video);
        multiSelectButton = (Button) findView(R.id.btn_multi_video_select);
        singleSelectButton = (ImageView) findView(R.id.btn_single_video_select);
        setupRecycler();
    }

    public final void setupRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NvSelectMediaAdapter(context, recyclerView, false);
        recyclerView.setAdapter(adapter);
        // For example, 3 earlier picks leave 9 - 3 = 6. With 9 or more earlier picks the limit is
        // 0 or less, and the adapter's `>=` check then blocks every tick.
        adapter.maxSelectCount = maxSelectCount - selectedNum;
        adapter.listener = new NvSelectMediaAdapter.SelectionListener() {
            @Override
            public void onSelected(NvMediaInfo info) {
                //选中了视频，添加
                if (info == null) return;
                // When the limit field is 1, ticks are not recorded, so the listener gets a list
                // with nothing added to it.
                if (maxSelectCount != 1) selectedList.add(info);
                if (listener != null) {
                    listener.onSelectChange(selectedList);
                }
            }

            @Override
            public void onUnselected(NvMediaInfo info) {
                //取消选中，比较path相同的取消选中
                if (info == null) return;
                // Only the first entry with a matching path is removed.
                for (int i = 0; i < selectedList.size(); i++) {
                    if (selectedList.get(i).getPath().equals(info.getPath())) {
                        selectedList.remove(i);
                        break;
                    }
                }
                if (listener != null) {
                    listener.onSelectChange(selectedList);
                }
            }
        };
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Missing arguments fall back to 0, which leaves the full limit of 9.
        selectedNum = bundle.getInt("mSelectedNum", 0);
    }

    @Override
    public void initListener() {
        multiSelectButton.setOnClickListener(new ImageTabClickListener(NvVideoFragment.this));
        singleSelectButton.setOnClickListener(new VideoTabClickListener(NvVideoFragment.this));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void lazyLoad() {

    }

    public interface VideoSelectionListener {
        void onSelectChange(List<NvMediaInfo> list);
    }

}
