/*
 * Binds the activity_font_setting layout, which holds a title bar plus five size rows, each with a
 * matching mark label. The mark TextViews and the row RelativeLayouts are both kept as final
 * fields and share the same size order: small, standard, large, extra large, king size. Callers
 * obtain an instance through inflate, which creates the tree and calls bind, or through bind on an
 * existing tree. bind refuses to build an instance unless all eleven children are found.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityFontSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of five mark labels; each pairs by size with the rl row of the same size declared
   * further down.
   */
  @NonNull
  public final TextView tvSmallFontMark;

  @NonNull
  public final TextView tvStandardFontMark;

  @NonNull
  public final TextView tvLargeFontMark;

  @NonNull
  public final TextView tvExtraLargeFontMark;

  @NonNull
  public final TextView tvKingSizeFontMark;

  @NonNull
  public final TitleView titleView;

  /**
   * First of five row containers; they follow the same size order as the mark labels above.
   */
  @NonNull
  public final RelativeLayout rlSmallFont;

  @NonNull
  public final RelativeLayout rlStandardFont;

  @NonNull
  public final RelativeLayout rlLargeFont;

  @NonNull
  public final RelativeLayout rlExtraLargeFont;

  @NonNull
  public final RelativeLayout rlKingSizeFont;

  /**
   * The parameter order here must match the argument order in bind's return statement, because
   * many adjacent parameters share a type and a swap would still compile.
   */
  private ActivityFontSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSmallFontMark, @NonNull TextView tvStandardFontMark, @NonNull TextView tvLargeFontMark, @NonNull TextView tvExtraLargeFontMark, @NonNull TextView tvKingSizeFontMark, @NonNull TitleView titleView, @NonNull RelativeLayout rlSmallFont, @NonNull RelativeLayout rlStandardFont, @NonNull RelativeLayout rlLargeFont, @NonNull RelativeLayout rlExtraLargeFont, @NonNull RelativeLayout rlKingSizeFont) {
    this.rootView = rootView;
    this.tvSmallFontMark = tvSmallFontMark;
    this.tvStandardFontMark = tvStandardFontMark;
    this.tvLargeFontMark = tvLargeFontMark;
    this.tvExtraLargeFontMark = tvExtraLargeFontMark;
    this.tvKingSizeFontMark = tvKingSizeFontMark;
    this.titleView = titleView;
    this.rlSmallFont = rlSmallFont;
    this.rlStandardFont = rlStandardFont;
    this.rlLargeFont = rlLargeFont;
    this.rlExtraLargeFont = rlExtraLargeFont;
    this.rlKingSizeFont = rlKingSizeFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false, which never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached below so the step can be
    // skipped when the caller adds it later.
    View root = inflater.inflate(R.layout.activity_font_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run marks first, then the title, then rows. If tvLargeFontMark is absent, the search
    // stops at the third lookup and the title and rows are never searched.
    missingId: {
      id = R.id.tvSmallFontMark;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view of another class under this ID throws ClassCastException rather than
      // counting as missing.
      TextView tvSmallFontMark = rootView.findViewById(id);
      if (tvSmallFontMark == null) {
        break missingId;
      }

      id = R.id.tvStandardFontMark;
      TextView tvStandardFontMark = rootView.findViewById(id);
      if (tvStandardFontMark == null) {
        break missingId;
      }

      id = R.id.tvLargeFontMark;
      TextView tvLargeFontMark = rootView.findViewById(id);
      if (tvLargeFontMark == null) {
        break missingId;
      }

      id = R.id.tvExtraLargeFontMark;
      TextView tvExtraLargeFontMark = rootView.findViewById(id);
      if (tvExtraLargeFontMark == null) {
        break missingId;
      }

      id = R.id.tvKingSizeFontMark;
      TextView tvKingSizeFontMark = rootView.findViewById(id);
      if (tvKingSizeFontMark == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.rlSmallFont;
      RelativeLayout rlSmallFont = rootView.findViewById(id);
      if (rlSmallFont == null) {
        break missingId;
      }

      id = R.id.rlStandardFont;
      RelativeLayout rlStandardFont = rootView.findViewById(id);
      if (rlStandardFont == null) {
        break missingId;
      }

      id = R.id.rlLargeFont;
      RelativeLayout rlLargeFont = rootView.findViewById(id);
      if (rlLargeFont == null) {
        break missingId;
      }

      id = R.id.rlExtraLargeFont;
      RelativeLayout rlExtraLargeFont = rootView.findViewById(id);
      if (rlExtraLargeFont == null) {
        break missingId;
      }

      id = R.id.rlKingSizeFont;
      RelativeLayout rlKingSizeFont = rootView.findViewById(id);
      if (rlKingSizeFont == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityFontSettingBinding((LinearLayout) rootView, tvSmallFontMark, tvStandardFontMark, tvLargeFontMark, tvExtraLargeFontMark, tvKingSizeFontMark, titleView, rlSmallFont, rlStandardFont, rlLargeFont, rlExtraLargeFont, rlKingSizeFont);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
