/*
 * Holds typed references to the seven child views of the two_line_special_view layout, which has a
 * FrameLayout root. Both inflate overloads end in bind, and callers can also pass an already
 * inflated root straight to bind. bind resolves each child by id in a fixed order and builds the
 * holder only when every lookup succeeds; otherwise it throws, naming the first id it could not
 * find.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class TwoLineSpecialViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomGapLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTwoLineSpecial;

  @NonNull
  public final View topGapLine;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private TwoLineSpecialViewBinding(@NonNull FrameLayout rootView, @NonNull View bottomGapLine,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTwoLineSpecial, @NonNull View topGapLine, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomGapLine = bottomGapLine;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.llTwoLineSpecial = llTwoLineSpecial;
    this.topGapLine = topGapLine;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same FrameLayout that bind received, cast from View, so it is the layout's own
   * root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineSpecialViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into LayoutParams until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineSpecialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes produce matching LayoutParams.
    // Attaching stays false here so that inflate returns the layout root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.two_line_special_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineSpecialViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and reaches the exception below, with id
    // still holding the failed lookup. Lookups run in field order, so if ivIcon and tvMore are
    // both absent the message names ivIcon.
    missingId: {
      id = R.id.bottomGapLine;
      View bottomGapLine = rootView.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTwoLineSpecial;
      LinearLayout llTwoLineSpecial = rootView.findViewById(id);
      if (llTwoLineSpecial == null) {
        break missingId;
      }

      id = R.id.topGapLine;
      View topGapLine = rootView.findViewById(id);
      if (topGapLine == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's FrameLayout root; passing any other kind of
      // view throws ClassCastException.
      return new TwoLineSpecialViewBinding((FrameLayout) rootView, bottomGapLine, ivIcon, llContent,
          llTwoLineSpecial, topGapLine, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
