/*
 * Binds each hot search word string to the tvHotWord text of its row.
 */
package com.drabetro.client.ui.search.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorsatec.www.R;

/**
 * 热搜词
 */
public class HotWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotWordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tvHotWord, s);
    }
}
