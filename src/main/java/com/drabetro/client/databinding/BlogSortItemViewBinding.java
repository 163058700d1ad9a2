/*
 * Binds the blog_sort_item_view layout, whose root LinearLayout also serves as llBlogCategory,
 * plus two children found by id. inflate builds the hierarchy and hands the root to bind. bind
 * checks selectGuideLine and then tvBlogCategoryName, and throws a NullPointerException naming the
 * first one that is absent.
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

public final class BlogSortItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlogCategory;

  @NonNull
  public final View selectGuideLine;

  @NonNull
  public final TextView tvBlogCategoryName;

  private BlogSortItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBlogCategory, @NonNull View selectGuideLine,
      @NonNull TextView tvBlogCategoryName) {
    this.rootView = rootView;
    this.llBlogCategory = llBlogCategory;
    this.selectGuideLine = selectGuideLine;
    this.tvBlogCategoryName = tvBlogCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogSortItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the item is neither sized by parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogSortItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching so that bind receives the layout's root, not the parent.
    // Attaching, when requested, happens right after.
    View root = inflater.inflate(R.layout.blog_sort_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogSortItemViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The root itself fills this field, so it needs no lookup and can never be reported missing.
      // A root that is not a LinearLayout fails at this cast first.
      LinearLayout llBlogCategory = (LinearLayout) rootView;

      id = R.id.selectGuideLine;
      View selectGuideLine = rootView.findViewById(id);
      if (selectGuideLine == null) {
        break missingId;
      }

      id = R.id.tvBlogCategoryName;
      TextView tvBlogCategoryName = rootView.findViewById(id);
      if (tvBlogCategoryName == null) {
        break missingId;
      }

      // The same object is passed twice: once as the value getRoot returns and once as
      // llBlogCategory.
      return new BlogSortItemViewBinding((LinearLayout) rootView, llBlogCategory, selectGuideLine,
          tvBlogCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
