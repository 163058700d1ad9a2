/*
 * Wraps the inflated blog_rank_list_item layout and exposes its avatar, rank, alias, integral and
 * attention views as typed final fields. Either inflate overload inflates the layout without
 * attaching it, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * the eight children by id in declaration order and passes them to the private constructor. Any
 * missing child ends the lookups and throws a NullPointerException with that id's resource name.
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

import com.lorsatec.www.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BlogRankListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llAttention;

  /**
   * Holds whatever view the layout gives the llRankItemView id. Because bind assigns the lookup
   * result to a RelativeLayout variable, a view of any other type there fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llRankItemView;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvRank;

  /**
   * Private, so the only way to get a binding is through bind, after every lookup has passed.
   */
  private BlogRankListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAttention,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llAttention,
      @NonNull RelativeLayout llRankItemView, @NonNull TextView tvAlias,
      @NonNull TextView tvAttention, @NonNull TextView tvIntegral, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivAttention = ivAttention;
    this.ivAvatar = ivAvatar;
    this.llAttention = llAttention;
    this.llRankItemView = llRankItemView;
    this.tvAlias = tvAlias;
    this.tvAttention = tvAttention;
    this.tvIntegral = tvIntegral;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated item rather than the parent, which bind needs; when
    // the parent is not null, it still provides layout params for the item root.
    View root = inflater.inflate(R.layout.blog_rank_list_item, parent, false);
    // A true attach flag requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogRankListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from this block skips the constructor and falls through to the exception below. For
    // instance, if ivAttention and ivAvatar are found but llAttention is not, id is left as
    // R.id.llAttention and the message names it.
    missingId: {
      id = R.id.ivAttention;
      ImageView ivAttention = rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAttention;
      LinearLayout llAttention = rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.llRankItemView;
      RelativeLayout llRankItemView = rootView.findViewById(id);
      if (llRankItemView == null) {
        break missingId;
      }

      id = R.id.tvAlias;
      TextView tvAlias = rootView.findViewById(id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast fails even after all lookups succeed.
      return new BlogRankListItemBinding((FrameLayout) rootView, ivAttention, ivAvatar, llAttention,
          llRankItemView, tvAlias, tvAttention, tvIntegral, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
