/*
 * A header bar with a logo, a search box, and an optional custom icon whose behaviour comes from
 * AppConfigManager's application config. initView inflates the layout, pushes it below the status
 * bar, applies dark styling through changeViewColor(true) and wires the click handlers.
 * changeViewColor drives loadLogo, which sizes the logo from the downloaded image, and
 * showCustomView, which sizes, shapes and fills the icon. The setCustomIcon overloads refill the
 * icon later, showing the user's avatar or a default image.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.ApplicationEntity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.databinding.HeaderViewLayoutBinding;
import com.drabetro.client.ui.mine.MineActivity;
import com.drabetro.client.ui.search.SearchActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import app.config.AppConfigManager;
import app.ui.listener.HeaderClickListener;

/**
 * @description header
 */
public class HeaderView extends FrameLayout {

    private HeaderViewLayoutBinding binding;
    /**
     * The constructor's context, used interchangeably with getContext().
     */
    private Context context;
    private int clickCount;

    public HeaderView(@NonNull Context context) {
        this(context, null);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        binding = HeaderViewLayoutBinding.inflate(LayoutInflater.from(context));
        // The cast requires llHeader to sit inside a LinearLayout. The params are changed in place
        // before the root is added, so no extra layout request is made.
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) binding.llHeader.getLayoutParams();
        // The status bar height is used as the top margin so the header content sits below the
        // status bar.
        llParams.topMargin = StatusBarHelper.getStatusBarHeight(context);
        llParams.height = UIUtil.getHeaderViewHeight(context);
        changeViewColor(true);

        binding.rlSearch.setOnClickListener(view -> {
            Intent intent = new Intent(context, SearchActivity.class);
            AnimationUtil.setActivityAnimation(context, intent, 0);
        });
        binding.ivCustom.setOnClickListener(view -> customViewClick());
        addView(binding.getRoot());
        // Logo clicks are delegated to HeaderClickListener, which receives this view.
        binding.ivLogo.setOnClickListener(new HeaderClickListener(this));
    }

    /**
     * Does nothing without an application config. Category "link" opens linkUrl as h5 content, and
     * any other category, null included, goes to MineActivity.
     */
    private void customViewClick() {
        ApplicationEntity applicationEntity = AppConfigManager.getInstance().getApplication(getContext());
        if (applicationEntity == null) {
            return;
        }
        if ("link".equals(applicationEntity.category)) {
            DetailParams params = new DetailParams();
            params.url = applicationEntity.linkUrl;
            params.contentType = "h5";
            ActivityUtils.openLinkActivity(getContext(), new Intent(), params);
        } else {
            Intent intent = new Intent(context, MineActivity.class);
            AnimationUtil.setActivityAnimation(context, intent, 0);
        }
    }

    /**
     * Refills the icon only: logged-in users get their avatar, with the default icon as
     * placeholder and on error, and everyone else gets the default icon. Visibility, size and
     * shape are not touched.
     */
    public void setCustomIcon() {
        if (AccountUtils.isLogin(getContext())) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(AccountUtils.getUserInfo(context).avatar)
                    .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon)))
                    .error(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon)))
                    .into(binding.ivCustom);
        } else {
            binding.ivCustom.setImageResource(R.mipmap.default_user_icon);
        }
    }

    /**
     * darkTheme: true 表示是暗黑模式
     */
    public void changeViewColor(boolean darkTheme) {
        // The logo and custom icon are refreshed for either theme. The two branches below apply
        // identical background, search-icon and text colours, so only the logo and icon depend on
        // darkTheme.
        loadLogo(darkTheme);
        showCustomView(darkTheme);
        if (darkTheme) {
            ViewUtils.setBackground(context, binding.rlSearch, 1, R.color.search_bg, R.color.search_bg, getResources().getDimensionPixelSize(R.dimen.qb_px_20), 0);
            FontUtils.setDefaultTextIcon(context, binding.tvSearchIcon, R.color.color_ffffff_70, R.string.txt_icon_search); //设置字体图标
            binding.tvSearch.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff_70));
        } else {
            ViewUtils.setBackground(context, binding.rlSearch, 1, R.color.search_bg, R.color.search_bg, getResources().getDimensionPixelSize(R.dimen.qb_px_20), 0);
            FontUtils.setDefaultTextIcon(context, binding.tvSearchIcon, R.color.color_ffffff_70, R.string.txt_icon_search); //设置字体图标
            binding.tvSearch.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff_70));
        }
    }

    private void loadLogo(boolean isTheme) {
        // resId is the bundled fallback matching the chosen theme: icon_logo with the dark URL,
        // icon_logo_red with the light one.
        int resId = isTheme ? R.mipmap.icon_logo : R.mipmap.icon_logo_red;
        String url = isTheme ? AppConfigManager.getInstance().getTopLogoDark(getContext()) : AppConfigManager.getInstance().getTopLogo(getContext());
        RequestBuilder glideRequests = (RequestBuilder) Glide.with(getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        glideRequests.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                // This first load only measures the image. Its width is scaled to a fixed qb_px_30
                // height, multiplying before dividing to keep integer precision. A 300x100 image
                // with a maxHeight of 60px gives a width of 60*300/100 = 180.
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                int maxHeight = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_30);
                int newWidth = maxHeight * width / height;
                // Only the width is set before the second request, which loads the image into
                // ivLogo with resId as placeholder and error image.
                binding.ivLogo.getLayoutParams().width = newWidth;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                        .load(url)
                        .error(resId))
                        .placeholder(resId))
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(binding.ivLogo);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // On failure the bundled logo is shown, and ivLogo's width stays whatever it was.
                binding.ivLogo.setImageResource(resId);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    private void showCustomView(boolean darkTheme) {
        ApplicationEntity applicationEntity = AppConfigManager.getInstance().getApplication(getContext());
        // The icon is hidden when the personal entry is disabled or there is no application
        // config.
        if (!AppConfigManager.getInstance().isPersonalShow(context) || applicationEntity == null) {
            binding.ivCustom.setVisibility(GONE);
        } else {
            LinearLayout.LayoutParams paramsIcon = (LinearLayout.LayoutParams) binding.ivCustom.getLayoutParams();
            // Starts at the qb_px_22 size. The link branch keeps it, and the other branch enlarges
            // it to qb_px_32.
            int drawableIconWH = context.getResources().getDimensionPixelSize(R.dimen.qb_px_22);
            paramsIcon.width = drawableIconWH;
            paramsIcon.height = drawableIconWH;
            binding.ivCustom.setVisibility(VISIBLE);
            String url = applicationEntity.icon;
            if (darkTheme) {
                // iconDark replaces icon in dark mode, but url is only used by the link branch;
                // the other branch shows the avatar instead.
                url = applicationEntity.iconDark;
            }

            if ("link".equals(applicationEntity.category)) {
                // Link icons are drawn square, not oval and without rounding.
                binding.ivCustom.setOval(false);
                binding.ivCustom.setCornerRadius(0);
                RequestBuilder requests = (RequestBuilder) Glide.with(getContext())
                        .load(url)
                        .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon));
                requests = (RequestBuilder) requests.error(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon));
                requests.into(binding.ivCustom);
            } else {
                binding.ivCustom.setOval(true);
                binding.ivCustom.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int drawableWh = context.getResources().getDimensionPixelSize(R.dimen.qb_px_32);
                paramsIcon.width = drawableWh;
                paramsIcon.height = drawableWh;
                // A corner radius equal to the icon size, together with oval mode, draws the
                // avatar as a circle.
                binding.ivCustom.setCornerRadius(drawableWh);
                setCustomIcon();
            }
        }
    }

    /**
     * Same choice of image as showCustomView, but without resizing, reshaping or setting VISIBLE.
     * It can only hide the icon, so one that was already hidden stays hidden.
     */
    public void setCustomIcon(boolean darkTheme) {
        ApplicationEntity applicationEntity = AppConfigManager.getInstance().getApplication(getContext());
        if (!AppConfigManager.getInstance().isPersonalShow(context) || applicationEntity == null) {
            binding.ivCustom.setVisibility(GONE);
        } else {
            String url = applicationEntity.icon;
            if (darkTheme) {
                url = applicationEntity.iconDark;
            }
            if ("link".equals(applicationEntity.category)) {
                binding.ivCustom.setOval(false);
                binding.ivCustom.setCornerRadius(0);
                RequestBuilder requests = (RequestBuilder) Glide.with(getContext())
                        .load(url)
                        .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon));
                requests = (RequestBuilder) requests.error(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon));
                requests.into(binding.ivCustom);
            } else {
                // Same avatar-or-default logic as setCustomIcon().
                if (AccountUtils.isLogin(getContext())) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                            .load(AccountUtils.getUserInfo(context).avatar)
                            .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon)))
                            .error(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon)))
                            .into(binding.ivCustom);
                } else {
                    binding.ivCustom.setImageResource(R.mipmap.default_user_icon);
                }
            }
        }
    }

}
