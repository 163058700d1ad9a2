/*
 * Builds a horizontal row of tabs that share the width equally, laid over a background image; the
 * background, the label colours and each tab's icons come from AppConfigManager.appInfo and from
 * the items passed to addItem. Each addItem call inflates one tab and appends its layout, icon,
 * label and item to four parallel lists that share one index, and that index is also the tab
 * view's id. A tap goes through onClick, which may spin or reset the first tab's icon. It then
 * calls select to recolour every tab for day or night mode and reports the index to
 * OnTabSelectedListener. Items must be added before select or a tap can change anything.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.config.AppConfigManager;

import com.drabetro.client.data.model.BottomNavigationBarEntity;
import com.drabetro.client.data.model.BottomNavigationBarItem;
import com.drabetro.client.databinding.NavigationItemViewBinding;
import com.drabetro.client.video.utils.Util;
import com.drabetro.common.NightModeUtil;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏
 * 包括文字和图片
 * 都可以根据接口数据实现换肤功能
 */
public class BottomNavigationView extends FrameLayout implements View.OnClickListener {

    /**
     * Label colour of the chosen tab in day mode, set in init from the config string or from the
     * menuSelectColor resource.
     */
    private int selectedColor;
    private int unSelectedColor;
    /**
     * 父视图 用于存放管理子View
     */
    private LinearLayout mLinearLayout;
    /**
     * -1 means no tab is chosen yet, so the first select of any valid index is not skipped.
     */
    private int current = -1;//当前索引
    private Context context;
    /**
     * The four lists are parallel: entry i in each one belongs to the tab whose view id is i.
     */
    private ArrayList<LinearLayout> layouts;//存放LinearLayout的集合
    private ArrayList<ImageView> imageViews;//存放ImageView的集合
    private ArrayList<TextView> textViews;//存放TextView的集合
    private ArrayList<BottomNavigationBarItem> menus;//存放菜单数据的集合
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * Keeps startRotateAnimation from calling start twice; only stopRotateAnimation clears it, and
     * only when it cancels a running animation.
     */
    private boolean hasStarted;//正在转动
    /**
     * Night-mode label colours are fixed here and never read from the config.
     */
    private int darkSelectedColor;
    private int darkUnSelectedColor;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.darkSelectedColor = Color.parseColor("#FFFFFF");
        this.darkUnSelectedColor = Color.parseColor("#A6A6AD");
        init();
    }

    /**
     * Builds the background image and the tab row, then fixes the day-mode label colours; it runs
     * once from the constructor, before any addItem.
     */
    private void init() {

        mLinearLayout = new LinearLayout(getContext());
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        setBackgroundColor(ContextCompat.getColor(context,R.color.fiveLevelsBackground));

        ImageView background = new ImageView(getContext());
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        // The background is added first, so mLinearLayout, added later, is drawn on top of it.
        addView(background);

        // 应用配置未加载时先加载
        if (AppConfigManager.appInfo == null) {
            AppConfigManager.appInfo = AppConfigManager.getAppInfo(getContext());
        }
        BottomNavigationBarEntity bottomNavigationBar = AppConfigManager.appInfo.bottomNavigationBar;
        String url = null;
        if (bottomNavigationBar != null) {
            // Night mode picks the dark background URL; with no bottomNavigationBar in the config,
            // url stays null.
            url = NightModeUtil.isDark(getContext()) ? bottomNavigationBar.darkBackgroundImg : bottomNavigationBar.backgroundImg;
        }
        Glide.with(getContext()).load(url).into(background);

        addView(mLinearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layouts = new ArrayList<>();
        imageViews = new ArrayList<>();
        textViews = new ArrayList<>();
        menus = new ArrayList<>();
        String selectedLabelColor = null;
        if (AppConfigManager.appInfo == null) {
            AppConfigManager.appInfo = AppConfigManager.getAppInfo(context);
        }
        BottomNavigationBarEntity bottomNavigationBar1 = AppConfigManager.appInfo.bottomNavigationBar;
        if (bottomNavigationBar1 != null) {
            selectedLabelColor = bottomNavigationBar1.selectedLabelColor;
        }
        String unselectedLabelColor = null;
        if (AppConfigManager.appInfo == null) {
            AppConfigManager.appInfo = AppConfigManager.getAppInfo(context);
        }
        BottomNavigationBarEntity bottomNavigationBar2 = AppConfigManager.appInfo.bottomNavigationBar;
        if (bottomNavigationBar2 != null) {
            unselectedLabelColor = bottomNavigationBar2.unselectedLabelColor;
        }
        // A config string such as "#FF3366" goes through Color.parseColor, which throws on a
        // malformed value; a null or empty string falls back to the resource colour.
        if (TextUtils.isEmpty(selectedLabelColor)) {
            selectedColor = ContextCompat.getColor(context, R.color.menuSelectColor);
        } else {
            selectedColor = Color.parseColor(selectedLabelColor);
        }
        if (TextUtils.isEmpty(unselectedLabelColor)) {
            unSelectedColor = ContextCompat.getColor(context, R.color.menuUnSelectColor);
        } else {
            unSelectedColor = Color.parseColor(unselectedLabelColor);
        }
    }

    /**
     * 仅作为仅图标样式
     *
     * @param imageView
     */
    private void setIconLayout(ImageView imageView) {
        // Gives an icon-only tab a larger square qb_px_34 icon; the cast relies on the inflated
        // icon already having LinearLayout.LayoutParams.
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        imageParams.width = getResources().getDimensionPixelSize(R.dimen.qb_px_34);
        imageParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_34);
        imageView.setLayoutParams(imageParams);
    }

    /**
     * Appends one tab and returns this for chaining; the tab's id is layouts.size() before the
     * add, so the third call gets id 2, which matches its index in all four lists.
     */
    public BottomNavigationView addItem(BottomNavigationBarItem item) {
        menus.add(item);

        NavigationItemViewBinding binding = NavigationItemViewBinding.inflate(LayoutInflater.from(context));

        //item项布局
        LinearLayout linearLayout = binding.getRoot();
        // Width 0 with weight 1 splits the row evenly: with four tabs, each one takes a quarter of
        // the width.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.qb_px_50));
        linearLayout.setLayoutParams(layoutParams);
        ((LinearLayout.LayoutParams) layoutParams).weight = 1;
        linearLayout.setOnClickListener(this);
        linearLayout.setId(layouts.size());//设置ID
        // Every new tab first shows the day selected icon and selectedColor; only a later select
        // gives the other tabs their unselected look.
        Glide.with(context).load(item.selectedIcon).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivIcon);// 默认显示选中的
        binding.tvName.setText(item.title);
        binding.tvName.setTextColor(selectedColor);
        // A tab with no title hides its label and uses the larger icon-only size.
        if (TextUtils.isEmpty(item.title)) {
            setIconLayout(binding.ivIcon);
            binding.tvName.setVisibility(GONE);
        }
        layouts.add(linearLayout);
        imageViews.add(binding.ivIcon);
        textViews.add(binding.tvName);
        mLinearLayout.addView(linearLayout);
        return this;

    }

    /**
     * 获取当前位置
     *
     * @return
     */
    public int getCurrent() {
        return current;
    }

    public List<BottomNavigationBarItem> getMenus() {
        if (menus == null) {
            menus = new ArrayList<>();
        }
        return menus;
    }


    @Override
    public void onClick(View v) {
        // The view id read here is the tab index set in addItem.
        if (!Util.isFastClick(100)) {//处理快速点击问题
            int id = v.getId();
            // A repeat tap on tab 1 only asks the listener to refresh, and returns before select
            // or onTabSelected run.
            if (id == current && current == 1) {
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.refresh(1);
                }
                return;
            }
            int i = v.getId();
            // A repeat tap on tab 0 spins its icon and asks for a refresh; select(0) then returns
            // at once because current already equals 0, so the spinning icon is not replaced.
            if (current == 0 && i == 0) {
                startRotateAnimation(i);
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.refresh(0);
                }
            } else if (current == 0 && i != 0) {
                stopRotateAnimation(current, false);
            }
            select(i);
            current = i;
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabSelected(i);
            }
        }
    }

    /**
     * 选中
     *
     * @param index 下标
     */
    public BottomNavigationView select(int index) {
        // Does nothing for the current index or for an index past the end; for example, with three
        // tabs select(3) returns with current unchanged.
        if (current == index || layouts.size() == 0 || layouts.size() <= index) {
            return this;
        }
        current = index;
        // Every tab is repainted, and night mode is checked for each one, so a mode change shows
        // up on the next select.
        for (int i = 0; i < layouts.size(); i++) {

            TextView textView = textViews.get(i);
            ImageView imageView = imageViews.get(i);
            if (i == index) {
                Glide.with(context).load(NightModeUtil.isDark(getContext()) ? menus.get(i).selectedIconDark : menus.get(i).selectedIcon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                textView.setTextColor(NightModeUtil.isDark(getContext()) ? darkSelectedColor : selectedColor);
            } else {
                Glide.with(context).load(NightModeUtil.isDark(getContext()) ? menus.get(i).unselectedIconDark : menus.get(i).unselectedIcon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                textView.setTextColor(NightModeUtil.isDark(getContext()) ? darkUnSelectedColor : unSelectedColor);
            }
        }
        return this;
    }

    public BottomNavigationView setonTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
        return this;
    }

    /**
     * Swaps tab i's icon for the refresh image and spins it about its centre, reusing a
     * RotateAnimation if one is already attached to the view.
     */
    private void startRotateAnimation(int i) {
        if (Util.isFastClick()) return;

        ImageView imageView = imageViews.get(i);

        if (NightModeUtil.isDark(getContext())) {
            imageView.setImageResource(R.mipmap.icon_refresh_dark);
        } else {
            imageView.setImageResource(R.mipmap.icon_refresh);
        }

        Animation animation = imageView.getAnimation();
        RotateAnimation rotateAnimation;
        if (animation != null && animation instanceof RotateAnimation) {
            rotateAnimation = (RotateAnimation) animation;
        } else {
            rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            // 动画执行完后是否停留在执行完的状态
            rotateAnimation.setFillAfter(false);
            // 执行的时长
            rotateAnimation.setDuration(500);
            // 设置重复模式
            rotateAnimation.setRepeatMode(Animation.RESTART);
            // -1 is Animation.INFINITE, so the icon makes one turn every 500 ms until
            // stopRotateAnimation cancels it.
            rotateAnimation.setRepeatCount(-1);
            imageView.setAnimation(rotateAnimation);
        }
        // 开始动画
        if (!hasStarted) {
            hasStarted = true;
            rotateAnimation.start();
        }

    }

    /**
     * Cancels tab index's animation if it has started, then loads that tab's selected or
     * unselected icon for the current mode; an index past the end of imageViews does nothing.
     */
    public void stopRotateAnimation(int index, boolean isSelected) {
        String image = "";
        if (imageViews != null && imageViews.size() > index) {
            ImageView imageView = null;
            imageView = imageViews.get(index);
            Animation animation = imageView.getAnimation();
            if (animation != null && animation.hasStarted()) {
                // Clearing the flag lets the next startRotateAnimation start the spin again.
                hasStarted = false;
                animation.cancel();
            }
            if (isSelected) {
                image = NightModeUtil.isDark(getContext()) ? menus.get(index).selectedIconDark : menus.get(index).selectedIcon;
            } else {
                image = NightModeUtil.isDark(getContext()) ? menus.get(index).unselectedIconDark : menus.get(index).unselectedIcon;
            }
            Glide.with(context).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * onClick calls refresh on a repeat tap of tab 0 or tab 1, and calls onTabSelected after every
     * accepted tap except the repeat tap of tab 1.
     */
    public interface OnTabSelectedListener {
        void refresh(int index);

        void onTabSelected(int index);
    }

}
