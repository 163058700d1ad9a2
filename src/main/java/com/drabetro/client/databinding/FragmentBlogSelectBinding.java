/*
 * Binds fragment_blog_select's LoadingView, RecyclerView and SmartRefreshLayout to final, non-null
 * fields. Both inflate overloads end in bind, which rejects a tree missing any of the three IDs
 * with a NullPointerException that names the missing resource.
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
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBlogSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Like every field, it is set once from bind's checked lookups and never reassigned.
   */
  @NonNull
  public final RecyclerView rvBlogSelect;

  @NonNull
  public final SmartRefreshLayout srlBlogSelect;

  private FragmentBlogSelectBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView, @NonNull RecyclerView rvBlogSelect, @NonNull SmartRefreshLayout srlBlogSelect) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvBlogSelect = rvBlogSelect;
    this.srlBlogSelect = srlBlogSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the one combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blog_select, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the @Nullable mark holds only
      // when nothing is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvBlogSelect;
      RecyclerView rvBlogSelect = rootView.findViewById(id);
      if (rvBlogSelect == null) {
        break missingId;
      }

      // The last lookup: reaching the return means all three IDs resolved. For example, a tree
      // with loadingView and rvBlogSelect but no srlBlogSelect fails here and reports
      // srlBlogSelect.
      id = R.id.srlBlogSelect;
      SmartRefreshLayout srlBlogSelect = rootView.findViewById(id);
      if (srlBlogSelect == null) {
        break missingId;
      }

      return new FragmentBlogSelectBinding((LinearLayout) rootView, loadingView, rvBlogSelect, srlBlogSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
