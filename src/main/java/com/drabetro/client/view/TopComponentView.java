/*
 * Shows news titles as two scrolling marquee lines inside a rounded card and rotates through the
 * list two items at a time. bindData stores the list and fills both lines. Each MarqueeView
 * reports when its scroll completes, and once two completions have arrived, the start index moves
 * on by two and setData runs again five seconds later. Positions wrap with modulo, so the list
 * acts as a ring, and a tap opens the item currently shown in the tapped line. Rotation runs only
 * for lists longer than MAX_TOP.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.TopComponentViewBinding;
import com.drabetro.client.utils.ViewUtils;
import com.lorsatec.www.R;

import app.util.CommonUtils;

import java.util.List;

public class TopComponentView extends FrameLayout {
    /**
     * Lists of this size or smaller are never rotated.
     */
    private static final int MAX_TOP = 2;
    /**
     * Delay in milliseconds between the second completion and showing the next pair.
     */
    private static final long POST_DELAY = 5000;
    private Context context;
    private TopComponentViewBinding binding;
    private List<NewsItemEntity> mList;
    private LinearLayout mLinearLayout;
    /**
     * Index of the item in the first line; the second line shows the next one. It only grows and
     * is reduced with modulo wherever it is used.
     */
    private int currentIndex;
    /**
     * Completions counted since the last advance; two are needed before the pair changes.
     */
    private int count;

    public TopComponentView(@NonNull Context context) {
        this(context, null);
    }

    public TopComponentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(final Context context) {
        int dimen8 = getResources().getDimensionPixelSize(R.dimen.qb_px_8);
        int dimen6 = getResources().getDimensionPixelSize(R.dimen.qb_px_6);
        setPadding(dimen8, 0, dimen8, dimen6);
        setBackgroundColor(ContextCompat.getColor(context, R.color.sixLevelsBackground));
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.setPadding(getResources().getDimensionPixelSize(R.dimen.qb_px_12),
                getResources().getDimensionPixelSize(R.dimen.qb_px_9),
                getResources().getDimensionPixelSize(R.dimen.qb_px_12),
                getResources().getDimensionPixelSize(R.dimen.qb_px_9));
        mLinearLayout.setBackground(ViewUtils.createRectangleGradientDrawable(getResources().getDimensionPixelSize(R.dimen.qb_px_10), ContextCompat.getColor(context, R.color.fiveLevelsBackground)));
        addView(mLinearLayout);
        // The binding sits inside the rounded LinearLayout, which itself sits inside this padded
        // frame.
        binding = TopComponentViewBinding.inflate(LayoutInflater.from(context));
        mLinearLayout.addView(binding.getRoot());
        intMarqueeView(binding.marqueeViewOne, binding.indicatorViewOne);
        intMarqueeView(binding.marqueeViewTwo, binding.indicatorViewTwo);
    }

    private void intMarqueeView(MarqueeView marqueeView, View indicatorView) {
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        marqueeView.setTextSize(getResources().getDimensionPixelSize(R.dimen.qb_px_16));
        marqueeView.setTextSpeed(0.5f);
        marqueeView.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        indicatorView.setBackground(ViewUtils.createCircleGradientDrawable(size, size,
                new int[]{ContextCompat.getColor(context, R.color.primaryText),
                        ContextCompat.getColor(context, R.color.primaryText)}, GradientDrawable.Orientation.LEFT_RIGHT));
        // Both lines share one click handler, which tells them apart by view ID.
        marqueeView.setOnClickListener(this::openDetail);

        marqueeView.setOnMarqueeCompleteListener(TopComponentView.this::marqueeComplete);
    }

    private void marqueeComplete() {
        // Each completion from either line adds one; the second resets the count, moves
        // currentIndex on by two and schedules setData.
        if (mList != null && mList.size() > MAX_TOP) {
            if (mList != null && mList.size() == 1) {
                postDelay();
                return;
            }
            count += 1;

            if (count >= 2) {
                count = 0;
                currentIndex += 2;
                postDelay();
            }
        }
    }

    private void openDetail(View v) {
        if (mList == null || mList.size() == 0) {
            return;
        }

        int position;
        if (v.getId() == R.id.marqueeViewOne) {
            // For example, with currentIndex 4 and 5 items, the first line opens item 4 and the
            // second opens (4 + 1) % 5 = 0.
            position = currentIndex % mList.size();
        } else {
            position = (currentIndex + 1) % mList.size();
        }
        NewsItemEntity newsItemEntity = mList.get(position);
        CommonUtils.startNewsDetail(getContext(), newsItemEntity);
    }

    private void postDelay() {
        // Posted on this view, so setData runs on the main thread after the delay.
        postDelayed(this::setData, POST_DELAY);
    }

    private void setData() {
        // Relies on mList being set; bindData stores only non-null, non-empty lists before calling
        // here.
        if (mList.size() == 0) {
            return;
        }

        int position = currentIndex % mList.size();
        binding.marqueeViewOne.setText(mList.get(position).title);
        // With a single item, the second line is hidden instead of repeating the same title.
        if (mList.size() == 1) {
            binding.llMarqueeTwo.setVisibility(GONE);
        } else {
            binding.marqueeViewTwo.setText(mList.get((currentIndex + 1) % mList.size()).title);
            binding.llMarqueeTwo.setVisibility(VISIBLE);
        }
    }

    public void bindData(List<NewsItemEntity> list) {
        if (list == null)
            return;
        if (list.size() == 0)
            return;
        // Only the reference is stored. currentIndex and count are not reset, so a new list
        // continues from the old position modulo its size, and rotations already posted run
        // against it.
        mList = list;
        setData();
    }
}
