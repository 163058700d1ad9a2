/*
 * Wraps the draft_item_view layout: four text views and one plain View with ID line, all under a
 * LinearLayout root. inflate builds the tree and optionally attaches it, then bind resolves each
 * ID. The binding is built only when all five children are present.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorsatec.www.R;

public final class DraftItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvDraftTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final View line;

  private DraftItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMore, @NonNull TextView tvDraftTitle, @NonNull TextView tvDate, @NonNull TextView tvContentType, @NonNull View line) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvDraftTitle = tvDraftTitle;
    this.tvDate = tvDate;
    this.tvContentType = tvContentType;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root. attachToParent is false, so a null parent is allowed here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; the attachToParent flag is honored only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.draft_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvDraftTitle;
      TextView tvDraftTitle = rootView.findViewById(id);
      if (tvDraftTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      TextView tvContentType = rootView.findViewById(id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.line;
      // line is looked up as a plain View, so a widget of any type with this ID passes. The typed
      // lookups above would throw ClassCastException if their ID pointed at something other than a
      // TextView.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new DraftItemViewBinding((LinearLayout) rootView, tvMore, tvDraftTitle, tvDate, tvContentType, line);
    }
    // For example, a layout without tvDate produces "Missing required view with ID: " followed by
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
