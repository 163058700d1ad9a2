/*
 * Binds fragment_blog_main's children to fields typed TabMagicIndicator, ViewPager and
 * BlogReleaseProgressView, all under a LinearLayout root. inflate creates the layout and hands its
 * root to bind. bind checks each ID in turn and only then calls the private constructor.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.drabetro.client.view.BlogReleaseProgressView;
import com.drabetro.client.view.TabMagicIndicator;
import com.lorsatec.www.R;

public final class FragmentBlogMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabMagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final BlogReleaseProgressView blogReleaseProgressView;

  private FragmentBlogMainBinding(@NonNull LinearLayout rootView, @NonNull TabMagicIndicator magicIndicator, @NonNull ViewPager viewPager, @NonNull BlogReleaseProgressView blogReleaseProgressView) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.blogReleaseProgressView = blogReleaseProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides the ViewBinding method with the more specific LinearLayout return type, so callers
    // can use layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentBlogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here; the root then has no layout params derived from a container.
    View root = inflater.inflate(R.layout.fragment_blog_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogMainBinding bind(@NonNull View rootView) {
    int id;
    // A missing magicIndicator is caught before viewPager is ever looked up; the first null stops
    // all further lookups.
    missingId: {
      id = R.id.magicIndicator;
      TabMagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.blogReleaseProgressView;
      BlogReleaseProgressView blogReleaseProgressView = rootView.findViewById(id);
      if (blogReleaseProgressView == null) {
        break missingId;
      }

      return new FragmentBlogMainBinding((LinearLayout) rootView, magicIndicator, viewPager, blogReleaseProgressView);
    }
    // This throw is the only way out of bind other than the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
