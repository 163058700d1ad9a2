/*
 * Wraps the inflated big_pic_item_view layout so callers reach its nineteen child views through
 * typed final fields instead of repeated lookups. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or call bind directly on an already inflated
 * root. bind looks up each child by id in a fixed order and passes them all to the private
 * constructor, so every field of a returned instance is non-null. If the root lacks any of the
 * ids, bind throws a NullPointerException naming the first missing one instead of returning a
 * binding.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LiveTagView;
import com.drabetro.client.view.LiveTagView2;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BigPicItemViewBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which meets the ViewBinding contract; it
   * must be a FrameLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final LiveTagView liveTagView;

  @NonNull
  public final LiveTagView2 liveTagView2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBigPic;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView txtReadCount;

  /**
   * Private, so instances come only from bind, which checks each view for null before passing it
   * in.
   */
  private BigPicItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHot,
      @NonNull ImageView ivShadow, @NonNull RoundedImageView ivThumb,
      @NonNull RoundedImageView ivUserAvatar, @NonNull LiveTagView liveTagView,
      @NonNull LiveTagView2 liveTagView2, @NonNull LinearLayout ll, @NonNull LinearLayout llBigPic,
      @NonNull LinearLayout llTag, @NonNull RelativeLayout rlThumb, @NonNull TextView tvAttention,
      @NonNull TextView tvDate, @NonNull TextView tvSource, @NonNull TextView tvTag,
      @NonNull TextView tvTagIcon, @NonNull TextView tvTagText, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull TextView txtReadCount) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivShadow = ivShadow;
    this.ivThumb = ivThumb;
    this.ivUserAvatar = ivUserAvatar;
    this.liveTagView = liveTagView;
    this.liveTagView2 = liveTagView2;
    this.ll = ll;
    this.llBigPic = llBigPic;
    this.llTag = llTag;
    this.rlThumb = rlThumb;
    this.tvAttention = tvAttention;
    this.tvDate = tvDate;
    this.tvSource = tvSource;
    this.tvTag = tvTag;
    this.tvTagIcon = tvTagIcon;
    this.tvTagText = tvTagText;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.txtReadCount = txtReadCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root gets no layout params from a parent and is not
   * attached anywhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BigPicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigPicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so that inflate returns the layout's own root rather than the
    // parent; when a parent is given, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.big_pic_item_view, parent, false);
    // Attaching here rather than inside inflate keeps root pointing at the layout root that bind
    // expects. A true flag needs a non-null parent, because parent.addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigPicItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and lands
    // on the error path with id still set to the view that was not found. For example, if ivHot is
    // found but ivShadow is not, the message names ivShadow and no later id is looked up.
    missingId: {
      id = R.id.ivHot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.liveTagView;
      LiveTagView liveTagView = rootView.findViewById(id);
      if (liveTagView == null) {
        break missingId;
      }

      id = R.id.liveTagView2;
      LiveTagView2 liveTagView2 = rootView.findViewById(id);
      if (liveTagView2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llBigPic;
      LinearLayout llBigPic = rootView.findViewById(id);
      if (llBigPic == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rlThumb;
      RelativeLayout rlThumb = rootView.findViewById(id);
      if (rlThumb == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagIcon;
      TextView tvTagIcon = rootView.findViewById(id);
      if (tvTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      TextView tvTagText = rootView.findViewById(id);
      if (tvTagText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.txtReadCount;
      TextView txtReadCount = rootView.findViewById(id);
      if (txtReadCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a FrameLayout, even when
      // every child was found.
      return new BigPicItemViewBinding((FrameLayout) rootView, ivHot, ivShadow, ivThumb,
          ivUserAvatar, liveTagView, liveTagView2, ll, llBigPic, llTag, rlThumb, tvAttention, tvDate,
          tvSource, tvTag, tvTagIcon, tvTagText, tvTitle, tvTop, txtReadCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
