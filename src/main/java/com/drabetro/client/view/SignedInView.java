/*
 * Renders a seven-day sign-in card made of two rows of day tiles, plus a text line whose day count
 * is coloured with the theme colour. The constructor measures spacing and tile width from screen
 * size and dimension resources, then builds the card layout, which puts the two empty rows into
 * the inflated content area. bindData colours the streak text, clears both rows and adds one tile
 * per setting, marking tiles before the streak length as signed. Days 1–4 go in the first row, and
 * the remaining days go in the second row, where the final day spans two tile widths. Both rule
 * links open the same sign-in rules web page.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.SignEntity;
import com.drabetro.client.data.model.SignSettingEntity;
import com.drabetro.client.databinding.SignedInItemBinding;
import com.drabetro.client.databinding.SignedInViewBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import app.util.CommonUtils;

import java.util.List;

public class SignedInView extends LinearLayout {

    /**
     * The view's own padding on all four sides, also reused as the gap above the second row.
     */
    private int padding;
    private int itemMargin;
    /**
     * Width of one normal day tile, a quarter of the screen after subtracting a fixed margin
     * dimension.
     */
    private int itemWidth;
    private Context context;
    /**
     * Number of days in the cycle; the last index (6) gets the reward icon and the double-width
     * tile.
     */
    public static final int SIGN_DAY = 7;
    private LinearLayout signRowOne;
    private LinearLayout signRowTwo;
    private SignedInViewBinding binding;

    public SignedInView(Context context) {
        this(context, null);
    }

    public SignedInView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
        initView();
    }

    /**
     * Only row 1 gets explicit params, with a top margin of padding so it sits below the first
     * row; row 0 keeps the defaults it is given when added to its parent.
     */
    private LinearLayout createRow(int rowNumber) {

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (rowNumber == 1) {
            params.topMargin = padding;
            linearLayout.setLayoutParams(params);
        }
        return linearLayout;
    }

    /**
     * bool selects the signed or unsigned style, and index is the 0-based day that picks the row,
     * width, end margin and, for unsigned tiles, the "day N" label (index + 1).
     */
    private void createSignItem(SignSettingEntity entity, boolean bool, int index) {

        SignedInItemBinding binding = SignedInItemBinding.inflate(LayoutInflater.from(context));
        if (bool) {
            binding.tvSignState.setText(R.string.signed_in);
            binding.tvSignState.setTextColor(Color.WHITE);
            binding.tvGrowth.setTextColor(Color.WHITE);
            binding.tvIntegral.setTextColor(Color.WHITE);
            binding.ivSignState.setImageResource(R.mipmap.icon_checked_in);
            ViewUtils.setBackground(context, binding.getRoot(), 0, R.color.themeColor, R.color.themeColor, 4);
        } else {
            binding.tvSignState.setTextColor(ContextCompat.getColor(getContext(), R.color.secondText));
            binding.tvGrowth.setTextColor(ContextCompat.getColor(getContext(), R.color.tertiaryText));
            binding.tvIntegral.setTextColor(ContextCompat.getColor(getContext(), R.color.tertiaryText));
            // Unsigned tiles show their 1-based day number, so index 2 reads as day 3.
            binding.tvSignState.setText(String.format(context.getString(R.string.sign_in_day), index + 1));
            binding.ivSignState.setImageResource(R.mipmap.icon_not_signed_in);
            ViewUtils.setBackground(context, binding.getRoot(), 0, R.color.tertiaryBackground, R.color.tertiaryBackground, 4);
        }
        // The last day always shows the reward icon, replacing the signed or unsigned icon set
        // above.
        if (index == SIGN_DAY - 1) {
            binding.ivSignState.setImageResource(R.mipmap.icon_signed_reward);
        }
        binding.tvGrowth.setText(String.format(context.getString(R.string.increase_growth_value), entity.growth));
        binding.tvIntegral.setText(String.format(context.getString(R.string.increase_integral_value), entity.integral));

        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (index == SIGN_DAY - 1) {
            // The final tile covers two cells and the gap between them, so tiles 5, 6 and the wide
            // 7th fill the second row to the same width as the four tiles of the first row.
            params.width = itemWidth * 2 + itemMargin;
        } else {
            params.width = itemWidth;
        }
        // Index 3 ends the first row and index 6 ends the second, so neither needs a trailing gap.
        if (index == SIGN_DAY - 1 || index == SIGN_DAY - 4) {
            params.setMarginEnd(0);
        } else {
            params.setMarginEnd(itemMargin);
        }
        binding.getRoot().setLayoutParams(params);
        // Indexes 0–3 fill the first row; every later index goes into the second.
        if (index <= 3) {
            signRowOne.addView(binding.getRoot());
        } else {
            signRowTwo.addView(binding.getRoot());
        }
    }

    /**
     * Must run before initView, because createRow reads padding for the second row's top margin.
     */
    private void initData() {
        itemMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_11);
        padding = getResources().getDimensionPixelSize(R.dimen.qb_px_12);
        int margin = getResources().getDimensionPixelSize(R.dimen.qb_px_87);
        // Example: a 1080 px screen minus an 87-unit margin resource of 87 px leaves 993 px,
        // giving 248 px per tile after integer division.
        itemWidth = (DeviceUtils.getScreenWidth(context) - margin) / 4;
        setPadding(padding, padding, padding, padding);
    }

    private void initView() {
        signRowOne = createRow(0);
        signRowTwo = createRow(1);
        binding = SignedInViewBinding.inflate(LayoutInflater.from(context));
        binding.llSignContent.addView(signRowOne);
        binding.llSignContent.addView(signRowTwo);
        addView(binding.getRoot());
        ViewUtils.setBackground(context, this, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 8);
        FontUtils.setDefaultTextIcon(context, binding.tvSignRulesIcon, R.color.tertiaryText, R.string.txt_icon_question_mark);
        binding.tvSignRules.setOnClickListener(this::openSignRules);
        binding.tvSignRulesIcon.setOnClickListener(this::openSignRulesFromIcon);
    }

    public void openSignRules(View view) {
        Intent intent = new Intent();
        DetailParams params = new DetailParams(getContext().getString(R.string.sign_in_rules), CommonUtils.appendH5Domain(context, new StringBuilder(), "/davmu/agreement/signin_remark"));
        ActivityUtils.openLinkActivity(getContext(), intent, params);
    }

    public void openSignRulesFromIcon(View view) {
        Intent intent = new Intent();
        DetailParams params = new DetailParams(getContext().getString(R.string.sign_in_rules), CommonUtils.appendH5Domain(context, new StringBuilder(), "/davmu/agreement/signin_remark"));
        ActivityUtils.openLinkActivity(getContext(), intent, params);
    }

    /**
     * Rebuilds both rows from scratch on every call, so rebinding does not duplicate tiles; the
     * number of tiles follows settings.size().
     */
    public void bindData(SignEntity entity) {
        setLastDaysStyle(entity);
        List<Integer> indexes = entity.indexes;
        List<SignSettingEntity> settings = entity.settings;
        signRowOne.removeAllViews();
        signRowTwo.removeAllViews();
        for (int i = 0; i < settings.size(); i++) {
            boolean isSignIn = false;
            // The streak counts from the first day, so lastDays = 3 marks indexes 0, 1 and 2 as
            // signed and leaves the rest unsigned.
            if (i < entity.lastDays) {
                isSignIn = true;
            }
            createSignItem(settings.get(i), isSignIn, i);
        }
    }

    public void setLastDaysStyle(SignEntity entity) {
        String days = String.format(context.getString(R.string.sign_in_now), entity.lastDays);
        // Finds the first place the day count appears as text in the formatted sentence; the span
        // then covers as many characters as the number has digits, for example two for 12.
        int startIndex = days.indexOf(entity.lastDays + "");
        SpannableStringBuilder builder = new SpannableStringBuilder(days);
        // highlight only the digits of the day count
        builder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.themeColor)), startIndex, startIndex + String.valueOf(entity.lastDays).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvContinuousSignIn.setText(builder);
    }


}
