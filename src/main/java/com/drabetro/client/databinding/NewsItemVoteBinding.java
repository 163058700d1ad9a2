/*
 * Binds four child views of the news_item_vote layout, whose root is a FrameLayout, to final
 * fields. The inflate overloads build the layout and pass its root to bind. bind looks each child
 * up by id in a fixed order, then either throws naming the first missing one or hands all of them
 * to the private constructor.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class NewsItemVoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llVoteItem;

  @NonNull
  public final LinearLayout llVoteLayout;

  @NonNull
  public final TextView tvParticipateNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is reached only from bind, after each of the four lookups returned non-null.
   */
  private NewsItemVoteBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llVoteItem,
      @NonNull LinearLayout llVoteLayout, @NonNull TextView tvParticipateNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llVoteItem = llVoteItem;
    this.llVoteLayout = llVoteLayout;
    this.tvParticipateNum = tvParticipateNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the inflated FrameLayout itself, not
    // parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.news_item_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names; if llVoteItem and tvTitle are
      // both absent, llVoteItem is reported.
      id = R.id.llVoteItem;
      LinearLayout llVoteItem = rootView.findViewById(id);
      if (llVoteItem == null) {
        break missingId;
      }

      id = R.id.llVoteLayout;
      LinearLayout llVoteLayout = rootView.findViewById(id);
      if (llVoteLayout == null) {
        break missingId;
      }

      id = R.id.tvParticipateNum;
      TextView tvParticipateNum = rootView.findViewById(id);
      if (tvParticipateNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a FrameLayout, even
      // after all children were found.
      return new NewsItemVoteBinding((FrameLayout) rootView, llVoteItem, llVoteLayout,
          tvParticipateNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
