/*
 * Wraps the blog_select_item layout so callers get its eight child views as final fields, with no
 * further lookups. Either inflate overload builds the view hierarchy and then calls bind, and bind
 * is the only route to the private constructor, so every instance has all nine references set.
 * bind searches for each child in a fixed order. If one is missing, it stops and throws a
 * NullPointerException that names that id. The root must be a LinearLayout because bind casts it.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the views
 * found when it was bound, for as long as it lives.
 */
public final class BlogSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llNoWorks;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvBlogName;

  @NonNull
  public final TextView tvFollowLabel;

  private BlogSelectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAttention,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llAttention,
      @NonNull LinearLayout llNoWorks, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAttention, @NonNull TextView tvBlogName, @NonNull TextView tvFollowLabel) {
    this.rootView = rootView;
    this.ivAttention = ivAttention;
    this.ivAvatar = ivAvatar;
    this.llAttention = llAttention;
    this.llNoWorks = llNoWorks;
    this.recyclerView = recyclerView;
    this.tvAttention = tvAttention;
    this.tvBlogName = tvBlogName;
    this.tvFollowLabel = tvFollowLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied when inflating, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, and attaching is done by hand below. That way the parent still
    // supplies layout params, while bind always gets the layout's own root rather than the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.blog_select_item, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogSelectItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups follow the field order, so when several ids are absent the error names the
      // earliest one; ivAttention is reported before ivAvatar.
      id = R.id.ivAttention;
      ImageView ivAttention = rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAttention;
      LinearLayout llAttention = rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.llNoWorks;
      LinearLayout llNoWorks = rootView.findViewById(id);
      if (llNoWorks == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvBlogName;
      TextView tvBlogName = rootView.findViewById(id);
      if (tvBlogName == null) {
        break missingId;
      }

      id = R.id.tvFollowLabel;
      TextView tvFollowLabel = rootView.findViewById(id);
      if (tvFollowLabel == null) {
        break missingId;
      }

      // This is reached only after all eight lookups found a view. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new BlogSelectItemBinding((LinearLayout) rootView, ivAttention, ivAvatar, llAttention,
          llNoWorks, recyclerView, tvAttention, tvBlogName, tvFollowLabel);
    }
    // Turns the int id of the first missing view into its full resource name, which goes into the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
