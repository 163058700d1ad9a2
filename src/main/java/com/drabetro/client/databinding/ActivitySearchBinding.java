/*
 * Binds activity_search, collecting eleven required views under a LinearLayout root, among them
 * the search EditText, a HotSearchView, a TabMagicIndicator and a LinearLayout named
 * viewPagerContainer. inflate turns the layout into a view tree and optionally attaches it. bind
 * resolves every ID in one pass, so the returned object always holds a complete set of non-null
 * references.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.HotSearchView;
import com.drabetro.client.view.TabMagicIndicator;
import com.lorsatec.www.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HotSearchView hotSearchView;

  @NonNull
  public final RelativeLayout rlSearchContent;

  /**
   * Typed LinearLayout, and bind requires exactly that class for this ID. The binding itself adds
   * no children to it.
   */
  @NonNull
  public final LinearLayout viewPagerContainer;

  @NonNull
  public final TabMagicIndicator magicIndicator;

  @NonNull
  public final TextView tvSearchClean;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvSearchIcon;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final TextView tvSearch;

  /**
   * Takes views in the same order bind finds them. Several neighbouring parameters share the
   * TextView or RelativeLayout type, so a mismatched argument order would compile and bind the
   * wrong views.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull HotSearchView hotSearchView, @NonNull RelativeLayout rlSearchContent, @NonNull LinearLayout viewPagerContainer, @NonNull TabMagicIndicator magicIndicator, @NonNull TextView tvSearchClean, @NonNull TextView tvBack, @NonNull RelativeLayout rlSearch, @NonNull TextView tvSearchIcon, @NonNull LinearLayout llSearchBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.hotSearchView = hotSearchView;
    this.rlSearchContent = rlSearchContent;
    this.viewPagerContainer = viewPagerContainer;
    this.magicIndicator = magicIndicator;
    this.tvSearchClean = tvSearchClean;
    this.tvBack = tvBack;
    this.rlSearch = rlSearch;
    this.tvSearchIcon = tvSearchIcon;
    this.llSearchBar = llSearchBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the root is attached separately, so
    // parent.addView is the single attach point. That call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If etSearch is missing, no other ID is searched and the
    // error names etSearch, even when further views are also absent.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // This is a custom view type. If the layout declares a different class under this ID, the
      // generic findViewById cast fails with ClassCastException at this assignment.
      id = R.id.hotSearchView;
      HotSearchView hotSearchView = rootView.findViewById(id);
      if (hotSearchView == null) {
        break missingId;
      }

      id = R.id.rlSearchContent;
      RelativeLayout rlSearchContent = rootView.findViewById(id);
      if (rlSearchContent == null) {
        break missingId;
      }

      id = R.id.viewPagerContainer;
      LinearLayout viewPagerContainer = rootView.findViewById(id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      TabMagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvSearchClean;
      TextView tvSearchClean = rootView.findViewById(id);
      if (tvSearchClean == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchIcon;
      TextView tvSearchIcon = rootView.findViewById(id);
      if (tvSearchIcon == null) {
        break missingId;
      }

      id = R.id.llSearchBar;
      LinearLayout llSearchBar = rootView.findViewById(id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so the constructor receives no
      // null argument.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, hotSearchView, rlSearchContent, viewPagerContainer, magicIndicator, tvSearchClean, tvBack, rlSearch, tvSearchIcon, llSearchBar, tvSearch);
    }
    // getResourceName maps the stored integer ID back to its package:type/entry name, for example
    // one ending in id/tvSearch when that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
