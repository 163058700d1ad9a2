/*
 * Inflates the fragment_blog_select_main layout and resolves three child views by id into final
 * public fields, with the LinearLayout root returned by getRoot. Both inflate overloads end in
 * bind, which checks the ids in a fixed order and throws on the first one missing, so a returned
 * instance never holds a null view.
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
import com.drabetro.client.view.TabMagicIndicator;
import com.lorsatec.www.R;

public final class FragmentBlogSelectMainBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so a layout whose top element is another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabMagicIndicator magicIndicator;

  @NonNull
  public final View headerBgView;

  private FragmentBlogSelectMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull TabMagicIndicator magicIndicator, @NonNull View headerBgView) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
    this.headerBgView = headerBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogSelectMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogSelectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_blog_select_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogSelectMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out past the return while id still holds the last id tried. For
    // example, if viewPager is found but magicIndicator is not, the message names
    // R.id.magicIndicator.
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      TabMagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.headerBgView;
      View headerBgView = rootView.findViewById(id);
      if (headerBgView == null) {
        break missingId;
      }

      return new FragmentBlogSelectMainBinding((LinearLayout) rootView, viewPager, magicIndicator, headerBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
