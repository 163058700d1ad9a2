/*
 * Binds the personal_home_page_fragment layout, rooted in a LinearLayout, to ten typed child
 * references. Among them are a LockableNestedScrollView, a RecyclerView, a SmartRefreshLayout, a
 * LoadingView2 and four TextViews. Callers obtain an instance through inflate, which inflates the
 * layout and calls bind, or through bind on a tree inflated elsewhere. bind resolves the IDs one
 * by one and throws on the first absent one, so all ten fields are set whenever construction
 * succeeds.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView2;
import com.drabetro.client.view.LockableNestedScrollView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PersonalHomePageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerBgView;

  /**
   * R.id.loadingView is also looked up in the payment record layout binding, where it is typed as
   * LoadingView. Here the view under the same ID must be a LoadingView2, because the inferred type
   * is checked at the assignment in bind.
   */
  @NonNull
  public final LoadingView2 loadingView;

  @NonNull
  public final LockableNestedScrollView nsv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout secTab;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  private PersonalHomePageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View headerBgView, @NonNull LoadingView2 loadingView,
      @NonNull LockableNestedScrollView nsv, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout secTab, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.headerBgView = headerBgView;
    this.loadingView = loadingView;
    this.nsv = nsv;
    this.recyclerView = recyclerView;
    this.secTab = secTab;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attachment, so it can never reach the
    // addView call below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_home_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomePageFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // IDs are checked in field order, from headerBgView to tvTwo. The TextViews are sorted by
    // name, so tvFour is tried before tvOne.
    missingId: {
      id = R.id.headerBgView;
      View headerBgView = rootView.findViewById(id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView2 loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nsv;
      LockableNestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secTab;
      LinearLayout secTab = rootView.findViewById(id);
      if (secTab == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // Arguments follow the lookup order. The four TextView arguments share one type, so swapping
      // two of them would still compile but bind the wrong views.
      return new PersonalHomePageFragmentBinding((LinearLayout) rootView, headerBgView, loadingView,
          nsv, recyclerView, secTab, smartRefreshLayout, tvFour, tvOne, tvThree, tvTwo);
    }
    // Reached only through a break, with id still set to the view that was not found.
    // getResourceName converts it to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
