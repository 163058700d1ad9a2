/*
 * Binds task ranking rows. Each row shows the alias prefixed with "# ", an optional colored label
 * and a rank badge. The first three rows get medal images and the rest show their 1-based number,
 * both taken from the item's position in the adapter.
 */
package com.drabetro.client.ui.rank;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.utils.ViewUtils;
import com.lorsatec.www.R;

/**
 * @Description: 任务排行榜
 */
public class TaskRankListAdapter extends BaseQuickAdapter {


  public TaskRankListAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, Object o) {
    RankEntity rank = (RankEntity) o;
    holder.setText(R.id.tvTitle, "# " + rank.alias);
    TextView tvLabel = holder.getView(R.id.tvLabel);
    TextView tvRank = holder.getView(R.id.tvRank);
    // A null or empty label makes tvLabel gone, so it takes no space in the row.
    if (TextUtils.isEmpty(rank.label)) {
      holder.setGone(R.id.tvLabel, true);
    } else {
      holder.setVisible(R.id.tvLabel, true);
      tvLabel.setText(rank.label);
      int colorId;
      // A labelType of 1, 2 or 3 picks its own color; any other value falls back to the same color
      // as 1.
      switch (rank.labelType) {
        case 1:
          colorId = R.color.color_45CD73;
          break;
        case 2:
          colorId = R.color.color_F97219;
          break;
        case 3:
          colorId = R.color.color_00A6D8;
          break;
        default:
          colorId = R.color.color_45CD73;
          break;
      }
      ViewUtils.setBackground(getContext(), tvLabel, 0, colorId, colorId, 2, 0);
    }

    //处理排行榜
    int position = getItemPosition(o);
    // Rows are recycled, so the text is cleared before a medal row is bound, and the number branch
    // clears the background for the same reason; position 4, for example, shows "5" with no image.
    tvRank.setText("");
    if (position == 0) {
      tvRank.setBackgroundResource(R.mipmap.level_one);
    } else if (position == 1) {
      tvRank.setBackgroundResource(R.mipmap.level_two);
    } else if (position == 2) {
      tvRank.setBackgroundResource(R.mipmap.level_three);
    } else {
      tvRank.setText((position + 1) + "");
      tvRank.setBackgroundResource(0);
    }

  }
}
