/*
 * Binds the hot_search_view layout. Its LinearLayout root holds a history-search RelativeLayout, a
 * MultipleTextView, a ViewPager with a TabMagicIndicator, a RecyclerView and a delete icon.
 * Callers either go through one of the two inflate methods, which both end in bind, or call bind
 * on a tree they already have. bind resolves all six children and throws if any is absent, so
 * every public field is non-null.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.drabetro.client.view.MultipleTextView;
import com.drabetro.client.view.TabMagicIndicator;
import com.lorsatec.www.R;

public final class HotSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlHistorySearch;

  @NonNull
  public final MultipleTextView searchHistory;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabMagicIndicator tabIndicator;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final ImageView ivDelete;

  private HotSearchViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlHistorySearch, @NonNull MultipleTextView searchHistory, @NonNull ViewPager viewPager, @NonNull TabMagicIndicator tabIndicator, @NonNull RecyclerView rvHotSearch, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.rlHistorySearch = rlHistorySearch;
    this.searchHistory = searchHistory;
    this.viewPager = viewPager;
    this.tabIndicator = tabIndicator;
    this.rvHotSearch = rvHotSearch;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root is created with no parent, so it gets
   * no parent-derived layout params and must be added to a container by the caller.
   */
  @NonNull
  public static HotSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the inflated root here only because false is passed; with true it
    // would return the parent. Attaching is therefore done separately by addView below.
    View root = inflater.inflate(R.layout.hot_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlHistorySearch;
      RelativeLayout rlHistorySearch = rootView.findViewById(id);
      if (rlHistorySearch == null) {
        break missingId;
      }

      id = R.id.searchHistory;
      // The typed local acts as a cast. A view that has this ID but is not a MultipleTextView
      // throws ClassCastException rather than taking the missing-ID path.
      MultipleTextView searchHistory = rootView.findViewById(id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabMagicIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.rvHotSearch;
      RecyclerView rvHotSearch = rootView.findViewById(id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      return new HotSearchViewBinding((LinearLayout) rootView, rlHistorySearch, searchHistory, viewPager, tabIndicator, rvHotSearch, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
