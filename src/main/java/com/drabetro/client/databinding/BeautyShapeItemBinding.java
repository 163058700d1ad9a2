/*
 * Gives typed access to the views of one beauty_shape_item layout: a shadow View, an icon
 * ImageView with its RelativeLayout, and a TextView under a LinearLayout root. inflate creates the
 * layout and bind collects the four children by id in a fixed order. The private constructor only
 * stores the references bind found, so each field of an instance it returns is non-null.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class BeautyShapeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View assetShadow;

  @NonNull
  public final ImageView shapeIcon;

  @NonNull
  public final RelativeLayout shapeIconLayout;

  @NonNull
  public final TextView shapeTxt;

  private BeautyShapeItemBinding(@NonNull LinearLayout rootView, @NonNull View assetShadow,
      @NonNull ImageView shapeIcon, @NonNull RelativeLayout shapeIconLayout,
      @NonNull TextView shapeTxt) {
    this.rootView = rootView;
    this.assetShadow = assetShadow;
    this.shapeIcon = shapeIcon;
    this.shapeIconLayout = shapeIconLayout;
    this.shapeTxt = shapeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyShapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView appends the root as parent's last child. The returned
   * binding still points at the item root, not at parent.
   */
  @NonNull
  public static BeautyShapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beauty_shape_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyShapeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // If shape_icon is absent, for example, the block ends right after its check.
    // shape_icon_layout and shape_txt are never looked up, and the error names shape_icon.
    missingId: {
      View assetShadow = rootView.findViewById(R.id.assetShadow);
      if (assetShadow == null) {
        id = R.id.assetShadow;
        break missingId;
      }

      ImageView shapeIcon = rootView.findViewById(R.id.shape_icon);
      if (shapeIcon == null) {
        id = R.id.shape_icon;
        break missingId;
      }

      RelativeLayout shapeIconLayout = rootView.findViewById(R.id.shape_icon_layout);
      if (shapeIconLayout == null) {
        id = R.id.shape_icon_layout;
        break missingId;
      }

      TextView shapeTxt = rootView.findViewById(R.id.shape_txt);
      if (shapeTxt == null) {
        id = R.id.shape_txt;
        break missingId;
      }

      return new BeautyShapeItemBinding((LinearLayout) rootView, assetShadow, shapeIcon,
          shapeIconLayout, shapeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
