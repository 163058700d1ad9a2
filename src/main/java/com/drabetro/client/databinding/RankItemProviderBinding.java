/*
 * Gives typed access to the views of the rank_item_provider layout. Both inflate overloads build
 * the tree and pass it to bind, which looks up the four required children by id, casts the root to
 * FrameLayout and returns a holder whose final fields never change; bind also accepts a tree
 * inflated elsewhere.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.RankComponentView;
import com.lorsatec.www.R;

public final class RankItemProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RankComponentView rankComponentView;

  @NonNull
  public final RelativeLayout rlRank;

  private RankItemProviderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivRank, @NonNull RankComponentView rankComponentView,
      @NonNull RelativeLayout rlRank) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivRank = ivRank;
    this.rankComponentView = rankComponentView;
    this.rlRank = rlRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so those declared
    // on the root element are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView afterwards rather than by the inflater, so attachToParent set
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.rank_item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemProviderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.rankComponentView;
      RankComponentView rankComponentView = rootView.findViewById(id);
      if (rankComponentView == null) {
        break missingId;
      }

      id = R.id.rlRank;
      RelativeLayout rlRank = rootView.findViewById(id);
      if (rlRank == null) {
        break missingId;
      }

      return new RankItemProviderBinding((FrameLayout) rootView, ivMore, ivRank, rankComponentView,
          rlRank);
    }
    // id still holds the last value assigned, so the message names the first missing view, e.g.
    // ivRank when both ivRank and rlRank are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
