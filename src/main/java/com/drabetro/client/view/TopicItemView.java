/*
 * Renders one topic entry in a news list: a thumbnail, a title led by a topic tag icon, a top
 * marker shown only when isTop is set, a bottom bar, and a row of participant avatars. The
 * constructors inflate the layout once through initView, and bindData then fills it from a
 * NewsItemEntity, so bindData can run again on the same view. bindData measures the finished title
 * with getTitleLine and uses the line count to re-anchor the bottom bar, then rebuilds the avatar
 * row from scratch.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.SinglePicTopicItemViewBinding;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import app.news.NewsItemHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TopicItemView extends BaseNewsItemView<NewsItemEntity> {
  /**
   * Set by initView during construction; bindData assumes it is already non-null.
   */
  private SinglePicTopicItemViewBinding binding;

  public TopicItemView(@NonNull Context context) {
    this(context, null);
  }

  public TopicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  @Override
  public void initView(Context context) {
    // Inflated with no parent, so addView below gives the root default layout params of this
    // container.
    binding =
        SinglePicTopicItemViewBinding.inflate(LayoutInflater.from(context));
    addView(binding.getRoot());
  }

  @Override
  public void bindData(NewsItemEntity entity) {
    // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, and the
    // placeholder shows until the load finishes.
    Glide.with(getContext())
        .load(entity.thumb)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))
        .into(binding.ivThumb);
    NewsItemHelper.bindTypeLabel(getContext(), binding.tvModelTag, entity);
    String title = entity.title;

    // The leading "##" is replaced by the topic tag icon
    SpannableStringBuilder spanText = new SpannableStringBuilder(title);
    Drawable icon = ContextCompat.getDrawable(getContext(), R.mipmap.icon_topic_tag);
    int width = (int) DeviceUtils.dp2px(getContext().getResources(), 28);
    int height = (int) DeviceUtils.dp2px(getContext().getResources(), 18);
    // The span's drawable has fixed bounds of 28 by 18 dp converted to pixels, independent of the
    // text size.
    icon.setBounds(0, 0, width, height);
    // Three characters go in front of the title, but the span covers only indices 0 and 1, so the
    // trailing space stays as a gap between icon and text.
    spanText.insert(0, "## ");
    spanText.setSpan(new VerticalImageSpan(icon), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    binding.tvTitle.setText(spanText);
    binding.tvTop.setVisibility(entity.isTop ? View.VISIBLE : View.GONE);


    // Long titles push the bottom bar below the thumbnail, short ones keep it beside it
    int count = getTitleLine(binding.tvTitle);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlBottom.getLayoutParams();
    params.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_6);
    // Example: a title that wraps to three lines gives count 3, so the bar moves under rlThumb;
    // one or two lines keep it beside rlThumb and aligned with its bottom.
    if (count > 2) {
      params.addRule(RelativeLayout.BELOW, R.id.rlThumb);
      // An anchor of 0 clears a rule, and clearing the other branch's rules matters because these
      // params persist between bindData calls on the same view.
      params.addRule(RelativeLayout.START_OF, 0);
      params.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
    } else {
      params.addRule(RelativeLayout.BELOW, 0);
      params.addRule(RelativeLayout.START_OF, R.id.rlThumb);
      params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rlThumb);
    }

    ViewUtils.setBackground(getContext(), binding.llRightPic, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 0);

    // Avatars are recreated on every bind, so the old ones must be removed first or the row would
    // keep growing.
    binding.llParticipants.removeAllViews();
    int size = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_20);
    int spacing = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10);
    List<String> users = entity.userAvatars;
    if (users != null && users.size() > 0) {
      // Each avatar is offset by i times spacing, so when spacing is smaller than size, the avatar
      // at i = 2 starts at 2 × spacing and covers part of the one at i = 1.
      for (int i = 0; i < entity.userAvatars.size(); i++) {
        CircleImageView userAvatar = new CircleImageView(getContext());
        userAvatar.setBorderColor(ContextCompat.getColor(getContext(), R.color.fiveLevelsBackground));
        userAvatar.setBorderWidth(2);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        // Avatars overlap each other
        layoutParams.leftMargin = spacing * i;

        Glide.with(getContext())
            .load(entity.userAvatars.get(i))
            .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
            .error(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
            .into(userAvatar);
        binding.llParticipants.addView(userAvatar, layoutParams);
      }


      // The number shown comes from userNumber, not from how many avatars were added.
      binding.tvParticipantsNum.setText(Common.friendlyPv(entity.userNumber) + getContext().getString(R.string.number_of_participants_label));
    } else {
      // A null or empty avatar list falls back to the participate_in_topics string and shows no
      // count.
      binding.tvParticipantsNum.setText(getContext().getString(R.string.participate_in_topics));
    }

  }

  /**
   * Counts the title's lines without waiting for layout by wrapping its text in a StaticLayout
   * whose width is the screen width minus qb_px_162. This makes the count available during
   * binding, before the TextView has been measured.
   */
  private int getTitleLine(TextView textView) {
    TextPaint textPaint = textView.getPaint();

    String text = textView.getText().toString();

    int screenWidth = DeviceUtils.getScreenWidth(getContext());
    int width = screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_162);

    StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width).build();
    int lineCount = staticLayout.getLineCount();

    return lineCount;
  }
}
