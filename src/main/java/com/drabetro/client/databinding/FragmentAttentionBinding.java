/*
 * Binds the fragment_attention layout to non-null fields typed with the app's LoadingView, the
 * SmartRefreshLayout library class and two separate RecyclerViews. The three-argument inflate lets
 * a caller pass a container for layout params while leaving attachment off. bind then resolves
 * five IDs in order and throws NullPointerException naming the first one that is absent.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding always points at the
   * views found in its own tree. Inflating again produces a separate binding.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final RecyclerView leftRecyclerView;

  private FragmentAttentionBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView ivTopBg, @NonNull RecyclerView rightRecyclerView, @NonNull RecyclerView leftRecyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.ivTopBg = ivTopBg;
    this.rightRecyclerView = rightRecyclerView;
    this.leftRecyclerView = leftRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the inflated LinearLayout itself, never the parent, because the inflater is
    // told not to attach.
    View root = inflater.inflate(R.layout.fragment_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      // rightRecyclerView is checked before leftRecyclerView, so if both are missing the error
      // names the right one.
      id = R.id.rightRecyclerView;
      RecyclerView rightRecyclerView = rootView.findViewById(id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = R.id.leftRecyclerView;
      RecyclerView leftRecyclerView = rootView.findViewById(id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      return new FragmentAttentionBinding((LinearLayout) rootView, loadingView, smartRefreshLayout, ivTopBg, rightRecyclerView, leftRecyclerView);
    }
    // Builds the exception text from the resource name of the ID that failed, so logs show a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
