/*
 * Switches the release form to the no-thumbnail option. thumbType becomes 0, the tvNo button is
 * styled as selected and tvBig as unselected, and the thumbnail image and its add prompts are
 * hidden.
 */
package app.contribute.release;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.lorsatec.www.R;

/**
 * 用于处理用户点击缩略图类型切换的事件监听
 * ThumbTypeClickListener实现了View.OnClickListener接口，处理缩略图类型切换的点击事件,
 * 当用户点击该按钮时，该类会将当前选中的缩略图类型设置为无缩略图，并隐藏所有缩略图相关的界面元素
 */
public final class ThumbTypeClickListener implements View.OnClickListener {
    public final ContributeReleaseActivity activity;

    @Override
    public final void onClick(View view) {
        // localThumbPath is left as it is; the submit handler uploads it only when thumbType is 1,
        // so with 0 it is skipped.
        this.activity.thumbType = 0;
        this.activity.binding.tvNo.setTextColor(ContextCompat.getColor(this.activity, R.color.themeColor));
        this.activity.binding.tvBig.setTextColor(ContextCompat.getColor(this.activity, R.color.secondText));
        this.activity.binding.tvNo.setBackgroundResource(R.drawable.contribute_thumb_button_bg_sel);
        this.activity.binding.tvBig.setBackgroundResource(R.drawable.contribute_thumb_button_bg);
        this.activity.hideViews(
                this.activity.binding.ivThumb,
                this.activity.binding.tvAddThumb,
                this.activity.binding.tvAdd);
    }

    public ThumbTypeClickListener(ContributeReleaseActivity contributeReleaseActivity) {
        this.activity = contributeReleaseActivity;
    }
}
