/*
 * Lets the user pick one of five font sizes, numbered 0 to 4, and stores each choice through
 * FontUtils as soon as it is tapped. markViews maps each size number to the check mark of its row.
 * selectedSize holds the stored size, and a click moves the visible check mark from that row to
 * the clicked one. initView must build the map before initData styles the marks and shows the
 * current one.
 */
package com.drabetro.client.ui.mine;

import android.view.View;
import android.widget.TextView;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityFontSettingBinding;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import java.util.HashMap;

/**
 * 字体界面
 */
public class FontSettingActivity extends BaseActivity<ActivityFontSettingBinding> implements View.OnClickListener {

    /**
     * Size number from 0 to 4, used as the key into markViews and the value saved to FontUtils.
     */
    public int selectedSize;
    public HashMap<Integer, TextView> markViews;

    @Override
    public void initView() {
        markViews = new HashMap<>();
        markViews.put(0, binding.tvSmallFontMark);
        markViews.put(1, binding.tvStandardFontMark);
        markViews.put(2, binding.tvLargeFontMark);
        markViews.put(3, binding.tvExtraLargeFontMark);
        markViews.put(4, binding.tvKingSizeFontMark);
        // FontUtils.getFontSize has to return a value from 0 to 4, since initData looks up the
        // mark for it without a null check.
        selectedSize = FontUtils.getFontSize(activity);
    }

    @Override
    public void onClick(View v) {
        // Hides the mark of the previous choice before the switch shows the new one.
        if (markViews.get(selectedSize) != null) {
            markViews.get(selectedSize).setVisibility(View.GONE);
        }
        switch (v.getId()) {
            case R.id.rlSmallFont: {
                selectedSize = 0;
                markViews.get(0).setVisibility(View.VISIBLE);
                break;
            }
            case R.id.rlStandardFont: {
                selectedSize = 1;
                markViews.get(1).setVisibility(View.VISIBLE);
                break;
            }
            case R.id.rlLargeFont: {
                selectedSize = 2;
                markViews.get(2).setVisibility(View.VISIBLE);
                break;
            }
            case R.id.rlExtraLargeFont: {
                selectedSize = 3;
                markViews.get(3).setVisibility(View.VISIBLE);
                break;
            }

            case R.id.rlKingSizeFont: {
                selectedSize = 4;
                markViews.get(4).setVisibility(View.VISIBLE);
                break;
            }
            // An unknown view id leaves every mark hidden and saves the unchanged size again.
            default: {
                break;
            }
        }
        // Every click saves at once; the page has no confirm step.
        FontUtils.setFontSize(activity, selectedSize);
    }

    @Override
    public void initData() {
        binding.titleView.setTitle(R.string.font_setting);
        int size = markViews.size();
        for (int i = 0; i < size; i++) {
            // Every mark gets the same check-mark icon in the theme color; only their visibility
            // differs between rows.
            FontUtils.setDefaultTextIcon(activity, markViews.get(Integer.valueOf(i)), R.color.themeColor, R.string.txt_icon_check_mark);
        }
        markViews.get(selectedSize).setVisibility(View.VISIBLE);
        binding.rlSmallFont.setOnClickListener(this);
        binding.rlStandardFont.setOnClickListener(this);
        binding.rlLargeFont.setOnClickListener(this);
        binding.rlExtraLargeFont.setOnClickListener(this);
        binding.rlKingSizeFont.setOnClickListener(this);
    }

}
