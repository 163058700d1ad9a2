/*
 * Binds the top_component_view layout: a LinearLayout root with two indicator views, two
 * MarqueeView instances and the llMarqueeTwo container. Both inflate overloads funnel into bind,
 * which resolves all five children once. Lookups run in a fixed order and stop at the first
 * failure, so callers either get every field filled or an exception naming one missing ID. The
 * holder keeps no state beyond these references.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.MarqueeView;
import com.lorsatec.www.R;

public final class TopComponentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View indicatorViewOne;

  @NonNull
  public final View indicatorViewTwo;

  @NonNull
  public final LinearLayout llMarqueeTwo;

  @NonNull
  public final MarqueeView marqueeViewOne;

  @NonNull
  public final MarqueeView marqueeViewTwo;

  private TopComponentViewBinding(@NonNull LinearLayout rootView, @NonNull View indicatorViewOne,
      @NonNull View indicatorViewTwo, @NonNull LinearLayout llMarqueeTwo,
      @NonNull MarqueeView marqueeViewOne, @NonNull MarqueeView marqueeViewTwo) {
    this.rootView = rootView;
    this.indicatorViewOne = indicatorViewOne;
    this.indicatorViewTwo = indicatorViewTwo;
    this.llMarqueeTwo = llMarqueeTwo;
    this.marqueeViewOne = marqueeViewOne;
    this.marqueeViewTwo = marqueeViewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; addView below attaches the view
    // when asked, and that call fails if the parent is null.
    View root = inflater.inflate(R.layout.top_component_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopComponentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order is indicatorViewOne, indicatorViewTwo, llMarqueeTwo, marqueeViewOne, marqueeViewTwo;
    // if the last two are both missing, only marqueeViewOne is named.
    missingId: {
      id = R.id.indicatorViewOne;
      // The indicators are typed as plain View, so a view of any class with this ID satisfies the
      // lookup.
      View indicatorViewOne = rootView.findViewById(R.id.indicatorViewOne);
      if (indicatorViewOne == null) {
        break missingId;
      }

      id = R.id.indicatorViewTwo;
      View indicatorViewTwo = rootView.findViewById(R.id.indicatorViewTwo);
      if (indicatorViewTwo == null) {
        break missingId;
      }

      id = R.id.llMarqueeTwo;
      LinearLayout llMarqueeTwo = rootView.findViewById(R.id.llMarqueeTwo);
      if (llMarqueeTwo == null) {
        break missingId;
      }

      id = R.id.marqueeViewOne;
      // findViewById is generic, so a view with this ID that is not a MarqueeView throws
      // ClassCastException on assignment instead of failing the null check.
      MarqueeView marqueeViewOne = rootView.findViewById(R.id.marqueeViewOne);
      if (marqueeViewOne == null) {
        break missingId;
      }

      id = R.id.marqueeViewTwo;
      MarqueeView marqueeViewTwo = rootView.findViewById(R.id.marqueeViewTwo);
      if (marqueeViewTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new TopComponentViewBinding((LinearLayout) rootView, indicatorViewOne,
          indicatorViewTwo, llMarqueeTwo, marqueeViewOne, marqueeViewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
