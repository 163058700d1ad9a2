/*
 * Binds a SystemNoticeInfo row. It sets the title and loads the thumbnail with Glide, using
 * resource disk caching and a 4:3 placeholder. It sizes the thumbnail to the screen width minus a
 * margin at a 325:183 ratio, and hides it when there is no thumbnail URL. It then gives the
 * content block its background and formats the notice time.
 */
package com.drabetro.client.ui.notice;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.SystemNoticeInfo;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemNoticeAdapter extends BaseQuickAdapter {
    public SystemNoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, final Object o) {
        SystemNoticeInfo info = (SystemNoticeInfo) o;
        baseViewHolder.setText(R.id.tvNoticeTitle, info.systemArticleTitle);
        ImageView ivNoticeThumb = (ImageView) baseViewHolder.getView(R.id.ivNoticeThumb);
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                .load(info.systemArticleThumb)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .placeholder(
                        ImageHelper.getDrawable(
                                getContext(), R.mipmap.icon_default_4_3)))
                .into(ivNoticeThumb);

        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) ivNoticeThumb.getLayoutParams();
        // The width is the full screen width minus the qb_px_30 dimension.
        int widthPixels =
                DeviceUtils.getScreenWidth(getContext())
                        - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_30);
        layoutParams.width = widthPixels;
        // The multiply comes before the integer division, so only the final result is truncated.
        // For example, a width of 1050 gives 1050*183/325 = 591.
        layoutParams.height = layoutParams.width * 183 / 325;
        ivNoticeThumb.setLayoutParams(layoutParams);
        // TextUtils.isEmpty is true for both null and empty strings, so the image is removed from
        // the layout in either case, although the Glide load above has already been started.
        if (TextUtils.isEmpty(info.systemArticleThumb)) {
            ivNoticeThumb.setVisibility(View.GONE);
        } else {
            ivNoticeThumb.setVisibility(View.VISIBLE);
        }

        LinearLayout llNoticeContent = (LinearLayout) baseViewHolder.getView(R.id.llNoticeContent);
        ViewUtils.setBackground(getContext(), llNoticeContent, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);

        // noticeTime is taken as seconds and converted to milliseconds; the long multiplier keeps
        // the product in long arithmetic.
        long date = info.noticeTime;
        // The pattern shows minutes precision and uses the device's default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = format.format(new Date(date * 1000L));
        baseViewHolder.setText(R.id.tvDate, time);
    }
}
