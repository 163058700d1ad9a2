/*
 * Binds the vote_item layout to typed view fields. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, then hand the root to bind. bind looks up
 * each required child by id and builds the binding, or throws a NullPointerException naming the
 * first id it could not find. The root is itself a LinearLayout and also serves as llVoteItem, so
 * that field needs no lookup.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class VoteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final LinearLayout llVoteItem;

  @NonNull
  public final LinearLayout llVotePercent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  private VoteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVote,
      @NonNull LinearLayout llVoteItem, @NonNull LinearLayout llVotePercent,
      @NonNull ProgressBar progress, @NonNull TextView tvPercent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVote = ivVote;
    this.llVoteItem = llVoteItem;
    this.llVotePercent = llVotePercent;
    this.progress = progress;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and calling addView by hand means bind always gets the layout's
    // own root, not the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vote_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view,
    // and the code after the block reports that id.
    missingId: {
      id = R.id.ivVote;
      ImageView ivVote = rootView.findViewById(id);
      if (ivVote == null) {
        break missingId;
      }

      // The root is reused as llVoteItem without a lookup; a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout llVoteItem = (LinearLayout) rootView;

      id = R.id.llVotePercent;
      LinearLayout llVotePercent = rootView.findViewById(id);
      if (llVotePercent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VoteItemBinding((LinearLayout) rootView, ivVote, llVoteItem, llVotePercent,
          progress, tvPercent, tvTitle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
