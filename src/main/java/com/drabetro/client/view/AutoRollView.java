/*
 * Cycles through a list of news rows, one child view per entry, on a timer, with marquee-style in
 * and out animations. Construction loads both animations once and sets the flip interval. Each
 * bindData call then replaces the children with freshly inflated rows and wires a click on each
 * row's title to open that entry's detail screen. Flipping starts only when there is more than one
 * row.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.RollingNewsItemViewBinding;
import com.lorsatec.www.R;

import app.util.CommonUtils;

import java.util.List;

public class AutoRollView extends ViewFlipper {

    /**
     * Both animations keep the duration from their resources unless this flag is true, and only
     * then is animDuration applied.
     */
    private boolean isSetAnimDuration = false;
    /**
     * Milliseconds between flips; init reads it once, so assigning it after construction changes
     * nothing.
     */
    private int interval = 4000;
    private int animDuration = 500;
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public AutoRollView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        setFlipInterval(interval);
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) anim.setDuration(animDuration);
        setInAnimation(anim);

        anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) anim.setDuration(animDuration);
        setOutAnimation(anim);
    }

    public void bindData(List<NewsItemEntity> list) {
        // A null or empty list returns before removeAllViews, so the rows from the previous call
        // stay on screen.
        if (list == null || list.size() == 0) return;
        removeAllViews();
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            NewsItemEntity item = list.get(i);
            // Each entry gets its own binding, and the lambda captures this iteration's item, so
            // every title opens its own entry.
            RollingNewsItemViewBinding newsItemView = RollingNewsItemViewBinding.inflate(LayoutInflater.from(mContext));
            View view = newsItemView.getRoot();
            view.findViewById(R.id.title).setOnClickListener(v ->
                    CommonUtils.startNewsDetail(mContext, item));
            newsItemView.title.setText(item.title);
            newsItemView.tvDate.setText(item.publishAtStr);
            addView(view);
        }
        // A single row is shown without flipping, since flipping one child would only replay the
        // animation on the same row.
        if (size != 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
