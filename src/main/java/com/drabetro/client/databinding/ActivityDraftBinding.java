/*
 * Wraps the inflated activity_draft layout and keeps direct references to its title bar, list and
 * refresh container, so callers avoid repeated lookups. Callers either use an inflate overload,
 * which builds the view tree and passes it to bind, or call bind on a tree they already have. bind
 * is the only path to the private constructor, and it first checks that every required child
 * exists.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RecyclerView rvDraft;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityDraftBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull RecyclerView rvDraft, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.rvDraft = rvDraft;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the false flag
    // keeps it detached; attaching is done below, and only when requested.
    View root = inflater.inflate(R.layout.activity_draft, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so the first missing view breaks out
    // of this block with id still naming it.
    missingId: {
      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.rvDraft;
      RecyclerView rvDraft = rootView.findViewById(id);
      if (rvDraft == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityDraftBinding((LinearLayout) rootView, titleView, rvDraft, smartRefreshLayout);
    }
    // Turns the numeric ID into its resource name, so a layout without rvDraft fails with a
    // message that names rvDraft rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
