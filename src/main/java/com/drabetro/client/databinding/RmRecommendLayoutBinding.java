/*
 * Binds the rm_recommend_layout layout, a LinearLayout root holding a single RecyclerView under
 * the id rvRMRecommend. The inflate overloads create the tree and pass its root to bind. bind
 * requires that RecyclerView to exist and throws with its id name when it does not.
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

import com.lorsatec.www.R;

public final class RmRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRMRecommend;

  private RmRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRMRecommend) {
    this.rootView = rootView;
    this.rvRMRecommend = rvRMRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, which is what
    // bind expects; attaching follows below only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rm_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If the layout lacks it, the block is left and the error
      // below reports rvRMRecommend.
      id = R.id.rvRMRecommend;
      RecyclerView rvRMRecommend = rootView.findViewById(id);
      if (rvRMRecommend == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException once the RecyclerView
      // lookup has succeeded.
      return new RmRecommendLayoutBinding((LinearLayout) rootView, rvRMRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
