/*
 * Binds a form-type news entry into a card whose layout depends on whether the payload has a cover
 * image. convert first sizes and loads the cover, then fills missing status, pay and type values
 * from the payload and writes them back into the entity. Only after that does it use those values
 * for the participant avatars, status tag, pay label and title. Because the entity is changed in
 * place, later binds of the same item skip the payload fallback and also see the shareLink set
 * here for types 1 and 2.
 */
package app.news.item.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import app.news.NewsItemHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class CloudFormItemProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        // Must be unique among the providers on the adapter, since it is how entries are routed to
        // this layout.
        return 27;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cloud_form_provider;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        NewsItemEntity itemEntity = (NewsItemEntity) item;
        LinearLayout llCloudForm = helper.getView(R.id.llCloudForm);
        ViewUtils.setBackground(getContext(), llCloudForm, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);

        ImageView ivThumb = helper.getView(R.id.ivThumb);
        ViewGroup.LayoutParams params = ivThumb.getLayoutParams();
        // The cover spans the screen width minus 36dp at a 16:9 ratio; on a 1080 px screen at
        // density 3, 36dp is 108 px, so width is 972 and height 972*9/16 = 546 after integer
        // division.
        int width = DeviceUtils.getScreenWidth(getContext()) - (int) UIUtil.dip2px(getContext(), 36);
        params.height = width * 9 / 16;
        params.width = width;

        // With no payload an empty string is passed as the model; the image view is hidden further
        // down whenever covers is empty.
        Glide.with(getContext()).load(itemEntity.payload != null ? itemEntity.payload.covers : "").diskCacheStrategy(DiskCacheStrategy.ALL).into(ivThumb);
        // The pay tag shows only when order_status is 0 and a non-empty cover exists.
        helper.setGone(R.id.tvPay, itemEntity.order_status != 0 || itemEntity.payload == null || TextUtils.isEmpty(itemEntity.payload.covers));
        ((RelativeLayout) helper.getView(R.id.llParticipants)).removeAllViews();
        // Avatars from an earlier bind are removed just above because rows are recycled and
        // addView below would otherwise stack them; the strip is hidden when userNumber is 0.
        helper.setGone(R.id.llParticipants, itemEntity.userNumber == 0);

        helper.setText(R.id.tvDate, itemEntity.publishAtStr);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        // Made visible first because an earlier bind may have hidden it in the unknown-status
        // branch below.
        helper.setVisible(R.id.tvStatus, true);
        // -1 marks a value missing on the entity; it is taken from the payload, or stays -1
        // without one, and is stored back so the next bind keeps it.
        if (itemEntity.entry_status == -1) {
            itemEntity.entry_status = itemEntity.payload != null ? itemEntity.payload.entry_status : -1;
        }
        if (itemEntity.is_pay == -1) {
            itemEntity.is_pay = itemEntity.payload != null ? itemEntity.payload.is_pay : -1;
        }
        if (itemEntity.type == -1) {
            itemEntity.type = itemEntity.payload != null ? itemEntity.payload.type : -1;
        }
        // Types 1 and 2 are always treated as in progress, overriding any status from the entity
        // or payload.
        if (itemEntity.type == 1 || itemEntity.type == 2) {
            itemEntity.entry_status = 1;
        }
        // With no participants the counter shows status text instead: 2 gives the over message, 1
        // the join prompt, anything else the about-to-start text.
        if (itemEntity.userNumber <= 0) {
            if (itemEntity.entry_status == 2) {
                helper.setText(R.id.tvParticipantsNum, R.string.activity_over);
            } else if (itemEntity.entry_status == 1) {
                helper.setText(R.id.tvParticipantsNum, R.string.participate_in_activity);
            } else {
                helper.setText(R.id.tvParticipantsNum, R.string.activity_about_to_start);
            }
        } else {
            int iconLength = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_20);
            int leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10);
            if (itemEntity.userAvatars != null && itemEntity.userAvatars.size() > 0) {
                for (int i = 0; i < itemEntity.userAvatars.size(); i++) {
                    CircleImageView circleImageView = new CircleImageView(getContext());
                    circleImageView.setBorderColor(ContextCompat.getColor(getContext(), R.color.fiveLevelsBackground));
                    circleImageView.setBorderWidth(2);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconLength, iconLength);
                    // Avatars overlap as a stack: avatar i starts i steps of the qb_px_10 margin
                    // from the left, e.g. the third (i = 2) at twice that margin, each qb_px_20
                    // square with a 2 px border in the card color.
                    layoutParams.leftMargin = leftMargin * i;
                    Glide.with(getContext()).load(itemEntity.userAvatars.get(i)).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon)).error(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon)).into(circleImageView);
                    ((RelativeLayout) helper.getView(R.id.llParticipants)).addView(circleImageView, layoutParams);
                }
            }
            // The count text uses userNumber, not the number of avatars, so it can differ from the
            // icons shown.
            helper.setText(R.id.tvParticipantsNum, itemEntity.userNumber + getContext().getString(R.string.number_of_participants_label));
        }

        // Every branch below assigns a drawable, so setBounds after the chain always has one.
        Drawable drawable = null;
        if (itemEntity.entry_status == 2) {
            helper.setText(R.id.tvStatus, getContext().getString(R.string.activity_end));
            drawable = ImageHelper.getDrawable(getContext(), R.mipmap.time_end);
            tvStatus.setBackgroundResource(R.drawable.form_not_start_bg);
        } else if (itemEntity.entry_status == 1) {
            helper.setText(R.id.tvStatus, getContext().getString(R.string.activity_underway));
            drawable = ImageHelper.getDrawable(getContext(), R.mipmap.form_underway);
            tvStatus.setBackgroundResource(R.drawable.form_underway_bg);
        } else if (itemEntity.entry_status == 0) {
            helper.setText(R.id.tvStatus, getContext().getString(R.string.activity_not_start));
            drawable = ImageHelper.getDrawable(getContext(), R.mipmap.time_waiting);
            tvStatus.setBackgroundResource(R.drawable.form_not_start_bg);
        } else {
            helper.setText(R.id.tvStatus, getContext().getString(R.string.activity_not_start));
            drawable = ImageHelper.getDrawable(getContext(), R.mipmap.time_waiting);
            tvStatus.setBackgroundResource(R.drawable.form_not_start_bg);
            // An unknown status shows the not-started text and then hides the tag; the cover check
            // below sets its visibility again.
            helper.setGone(R.id.tvStatus,true);
        }

        // setCompoundDrawables draws with the bounds as given, so the icon is sized here to a
        // qb_px_10 square.
        drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10),
                getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10));
        tvStatus.setCompoundDrawables(drawable, null, null, null);

        //是否是付费的
        helper.setVisible(R.id.cslIsPay, true);
        // Types 1, 2 and 4 show a kind label plus a pay/free label (is_pay 1 means pay, any other
        // value free); types 1 and 2 also copy contentLink into shareLink; any other type hides
        // the label block.
        if (itemEntity.type == 1) {
            helper.setText(R.id.tvOne, getContext().getString(R.string.questionnaire));
            helper.setText(R.id.tvTwo, itemEntity.is_pay == 1 ? getContext().getString(R.string.pay) : getContext().getString(R.string.free));
            itemEntity.shareLink = itemEntity.contentLink;
        } else if (itemEntity.type == 2) {
            itemEntity.shareLink = itemEntity.contentLink;
            helper.setText(R.id.tvOne, getContext().getString(R.string.answer));
            helper.setText(R.id.tvTwo, itemEntity.is_pay == 1 ? getContext().getString(R.string.pay) : getContext().getString(R.string.free));
        } else if (itemEntity.type == 4) {
            helper.setText(R.id.tvOne, getContext().getString(R.string.activity_registration));
            helper.setText(R.id.tvTwo, itemEntity.is_pay == 1 ? getContext().getString(R.string.pay) : getContext().getString(R.string.free));
        } else {
            //隐藏是否付费
            helper.setGone(R.id.cslIsPay, true);
        }

        /**
         * 有封面和无封面的样式不一样
         * 在这里判断
         */
        helper.setGone(R.id.ivThumb, itemEntity.payload == null || TextUtils.isEmpty(itemEntity.payload.covers));
        // With a cover the status tag over the image shows and liveTagView2 is hidden; without one
        // it is the reverse.
        helper.setGone(R.id.tvStatus, itemEntity.payload == null || TextUtils.isEmpty(itemEntity.payload.covers));
        helper.setGone(R.id.liveTagView2, itemEntity.payload != null && !TextUtils.isEmpty(itemEntity.payload.covers));
        TextView titleView = helper.getView(R.id.tvTitle);
        // Read entries get the dimmer quaternary color; both branches set it so recycled rows
        // reset.
        if (itemEntity.isRead) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
        } else {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        }

        if (itemEntity.payload != null && !TextUtils.isEmpty(itemEntity.payload.covers)) {
            helper.setText(R.id.tvTitle, itemEntity.title);
        } else {
            //无封面：标题前显示状态标签
            int entryStatus = itemEntity.entry_status;
            Context context = getContext();
            // Without a cover, a rounded label with icon and text is drawn before the title,
            // colored by entry_status.
            RelativeLayout rlLiveStatus = helper.getView(R.id.rlLiveStatus);
            ImageView ivLiveStatus = helper.getView(R.id.ivLiveStatus);
            TextView tvLiveStatus = helper.getView(R.id.tvLiveStatus);
            HashMap<String, String> alias = NewsItemHelper.contentTypeAliases;
            int statusContainerSize = context.getResources().getDimensionPixelSize(R.dimen.qb_px_100);
            tvLiveStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
            String title = null;
            Drawable backgroundDrawable = null;
            // Only statuses 0, 1 and 2 are handled; any other value leaves title and background
            // null, so the label is cleared and ivLiveStatus keeps whatever visibility it had.
            switch (entryStatus) {
                case 0:
                    title = context.getString(R.string.not_started);
                    ivLiveStatus.setVisibility(View.VISIBLE);
                    backgroundDrawable = ViewUtils.createRectangleGradientDrawable(statusContainerSize, ContextCompat.getColor(context, R.color.color_666666));
                    Glide.with(context).load(R.mipmap.time_waiting).into(ivLiveStatus);
                    break;
                case 1:
                    title = context.getString(R.string.activity_underway);
                    backgroundDrawable = ViewUtils.createRectangleGradientDrawable(statusContainerSize, ContextCompat.getColor(context, R.color.color_fd4029));
                    ivLiveStatus.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.mipmap.form_underway).into(ivLiveStatus);
                    break;
                case 2:
                    title = context.getString(R.string.live_end);
                    backgroundDrawable = ViewUtils.createRectangleGradientDrawable(statusContainerSize, ContextCompat.getColor(context, R.color.color_666666));
                    ivLiveStatus.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.mipmap.time_end).into(ivLiveStatus);
            }
            tvLiveStatus.setText(title);
            rlLiveStatus.setBackground(backgroundDrawable);
            // The first title line is indented by qb_px_64 so it starts after the status label,
            // while later lines have no indent; the span covers the whole string.
            SpannableString spanString = new SpannableString(itemEntity.title);
            LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_64), 0);
            spanString.setSpan(span, 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            titleView.setText(spanString);
        }
        // Runs after the title is set, and only when highlight data is present.
        if (itemEntity.highlight!=null){
            ViewUtils.setTitleHighLight(helper.getView(R.id.tvTitle),itemEntity.highlight.title);
        }
    }
}
