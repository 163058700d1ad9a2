/*
 * Binds ranking rows exactly as its parent adapter does, then hides the llAttention view on every
 * row, so this list offers no follow control.
 */
package com.drabetro.client.ui.rank;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.RankEntity;
import com.lorsatec.www.R;

public class RankListAdapter extends BlogRankListAdapter {

  public RankListAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, RankEntity content) {
    super.convert(holder, content);
    holder.setVisible(R.id.llAttention, false);
  }
}
