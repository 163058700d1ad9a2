/*
 * Grid picker for up to 12 photos on a 4-column grid. `setupRecycler` builds an
 * `NvSelectMediaAdapter` and mirrors its selections into `selectedList`: a tick appends the item,
 * so the list follows tick order, and an untick removes the first entry with the same path. After
 * each change, the whole list is passed to `listener`, which is cast to `ImageListCallback`, so
 * any other listener type fails at that cast.
 */
package com.drabetro.client.video.selectMedia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.base.BaseFragment;
import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.client.video.selectMedia.NvSelectMediaAdapter;
import com.lorsatec.www.R;

import app.video.selectmedia.callbacks.ImageListCallback;

import java.util.ArrayList;
import java.util.List;

public class NvImageFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public NvSelectMediaAdapter adapter;
    /** 最大选择数量 */
    public int maxSelectCount = 12;

    public List<NvMediaInfo> selectedList = new ArrayList<>();
    public ImageSelectionListener listener;
    public Context context;

    @Override
    public int getLayoutId() {
        // `context` is captured here and used later by `setupRecycler`, so this must run first.
        context = getContext();
        return R.layout.nv_fragment_image;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.recycler_image);
        setupRecycler();
    }

    public final void setupRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NvSelectMediaAdapter(context, recyclerView, false);
        recyclerView.setAdapter(adapter);
        // The limit is copied once; changing `maxSelectCount` afterwards does not affect an
        // adapter that already exists.
        adapter.maxSelectCount = maxSelectCount;
        adapter.listener = new NvSelectMediaAdapter.SelectionListener() {
            @Override
            public void onSelected(NvMediaInfo info) {
                //选中了图片，添加
                if (info == null) return;
                selectedList.add(info);
                // The listener receives the same list object each time, not a snapshot of it.
                if (listener != null) {
                    ((ImageListCallback) listener).onSelectChange(selectedList);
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
                    ((ImageListCallback) listener).onSelectChange(selectedList);
                }
            }
        };
    }

    @Override
    public void handleArguments(Bundle bundle) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View v) {

    }

    public interface ImageSelectionListener {
        void onSelectChange(List<NvMediaInfo> list);
    }

}
