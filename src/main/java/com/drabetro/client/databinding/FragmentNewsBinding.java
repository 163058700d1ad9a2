/*
 * Binds the fragment_news layout to typed references for thirteen child views: headers, a floating
 * view, the avatar, a divider, loading, list, refresh and contribute views, plus the root. inflate
 * builds the tree and passes its root to bind. bind resolves each child by id in alphabetical
 * field order. At the first null result it jumps out of the labeled block, and the id left in id
 * is turned into a resource name for a NullPointerException. Only when all thirteen are found does
 * the private constructor receive them, so every public field of a binding is non-null. getRoot
 * hands back the root RelativeLayout, which callers attach or set as a fragment's content.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.FloatView;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fixedHeaderView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FloatView floatView;

  @NonNull
  public final View headerBgView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final View newsFragmentView;

  @NonNull
  public final View newsFragmentViewCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContribute;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView txtContribute;

  /**
   * Called only from bind after every lookup succeeded. Arguments are stored in the order the
   * lookups ran.
   */
  private FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull View fixedHeaderView,
      @NonNull FrameLayout flHeader, @NonNull FloatView floatView, @NonNull View headerBgView,
      @NonNull RoundedImageView ivAvatar, @NonNull View line, @NonNull LoadingView loadingView,
      @NonNull View newsFragmentView, @NonNull View newsFragmentViewCover,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContribute,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView txtContribute) {
    this.rootView = rootView;
    this.fixedHeaderView = fixedHeaderView;
    this.flHeader = flHeader;
    this.floatView = floatView;
    this.headerBgView = headerBgView;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.loadingView = loadingView;
    this.newsFragmentView = newsFragmentView;
    this.newsFragmentViewCover = newsFragmentViewCover;
    this.recyclerView = recyclerView;
    this.rlContribute = rlContribute;
    this.smartRefreshLayout = smartRefreshLayout;
    this.txtContribute = txtContribute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so inflate returns the inflated root and not the parent. The parent
    // still supplies layout params, and attachToParent true relies on a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Only the first missing view is reported. For example, if both floatView and line are
      // absent, the exception names floatView because its lookup runs earlier.
      id = R.id.fixedHeaderView;
      View fixedHeaderView = rootView.findViewById(id);
      if (fixedHeaderView == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FrameLayout flHeader = rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.floatView;
      FloatView floatView = rootView.findViewById(id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.headerBgView;
      View headerBgView = rootView.findViewById(id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // A view of type View is accepted whatever its widget class. Typed fields such as ivAvatar
      // are assigned without a check, so a view with the right id but a different widget class
      // throws ClassCastException rather than the missing-view error.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.newsFragmentView;
      View newsFragmentView = rootView.findViewById(id);
      if (newsFragmentView == null) {
        break missingId;
      }

      id = R.id.newsFragmentViewCover;
      View newsFragmentViewCover = rootView.findViewById(id);
      if (newsFragmentViewCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlContribute;
      RelativeLayout rlContribute = rootView.findViewById(id);
      if (rlContribute == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtContribute;
      TextView txtContribute = rootView.findViewById(id);
      if (txtContribute == null) {
        break missingId;
      }

      // rootView is cast here and must be a RelativeLayout. rlContribute is a separate child found
      // by id, not the root.
      return new FragmentNewsBinding((RelativeLayout) rootView, fixedHeaderView, flHeader,
          floatView, headerBgView, ivAvatar, line, loadingView, newsFragmentView,
          newsFragmentViewCover, recyclerView, rlContribute, smartRefreshLayout, txtContribute);
    }
    // For example, a missing txtContribute leaves id equal to R.id.txtContribute, and the message
    // ends with its package-qualified id/txtContribute name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
