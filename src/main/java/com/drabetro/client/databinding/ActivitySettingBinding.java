/*
 * Binds activity_setting, resolving twenty required views under a LinearLayout root: a TitleView,
 * seven TextViews whose names end in Right, seven RelativeLayouts, a SwitchCompat, a LinearLayout
 * and three more TextViews. inflate produces the tree and hands it to bind. bind searches each ID
 * once in declaration order and builds the immutable binding only when every search succeeds. Any
 * miss ends in a NullPointerException naming that view's resource, so callers never see a partly
 * bound object.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant LinearLayout return type saves
   * callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  /**
   * Each of the seven Right TextViews is required. Removing one from the layout makes every bind
   * of this layout throw, not only the code that uses that field.
   */
  @NonNull
  public final TextView tvCancellationRight;

  @NonNull
  public final TextView tvFontSettingRight;

  @NonNull
  public final TextView tvModifyPasswordRight;

  @NonNull
  public final TextView tvPrivacyPolicyRight;

  @NonNull
  public final TextView tvUserAgreementRight;

  @NonNull
  public final TextView tvPermissionSettingRight;

  @NonNull
  public final TextView tvThirdInformationRight;

  @NonNull
  public final RelativeLayout rlModifyPassword;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlThirdInformation;

  @NonNull
  public final RelativeLayout rlFontSetting;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final LinearLayout llCancellation;

  @NonNull
  public final RelativeLayout rlPermissionSetting;

  /**
   * Typed SwitchCompat, so the layout must declare that class under this ID. The binding reads no
   * checked state and attaches no listener.
   */
  @NonNull
  public final SwitchCompat pushSwitchView;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final RelativeLayout rlBindMobile;

  /**
   * This is last in lookup order, so a missing tvPrivacyPolicyGap is reported only once all
   * nineteen earlier views have been found.
   */
  @NonNull
  public final TextView tvPrivacyPolicyGap;

  /**
   * Takes twenty-one parameters in a fixed order that bind's return mirrors. Many adjacent
   * parameters share the TextView or RelativeLayout type, so reordering either side compiles but
   * binds fields to the wrong views.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull TextView tvCancellationRight, @NonNull TextView tvFontSettingRight, @NonNull TextView tvModifyPasswordRight, @NonNull TextView tvPrivacyPolicyRight, @NonNull TextView tvUserAgreementRight, @NonNull TextView tvPermissionSettingRight, @NonNull TextView tvThirdInformationRight, @NonNull RelativeLayout rlModifyPassword, @NonNull RelativeLayout rlUserAgreement, @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlThirdInformation, @NonNull RelativeLayout rlFontSetting, @NonNull TextView tvLoginOut, @NonNull LinearLayout llCancellation, @NonNull RelativeLayout rlPermissionSetting, @NonNull SwitchCompat pushSwitchView, @NonNull TextView tvMobileNum, @NonNull RelativeLayout rlBindMobile, @NonNull TextView tvPrivacyPolicyGap) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvCancellationRight = tvCancellationRight;
    this.tvFontSettingRight = tvFontSettingRight;
    this.tvModifyPasswordRight = tvModifyPasswordRight;
    this.tvPrivacyPolicyRight = tvPrivacyPolicyRight;
    this.tvUserAgreementRight = tvUserAgreementRight;
    this.tvPermissionSettingRight = tvPermissionSettingRight;
    this.tvThirdInformationRight = tvThirdInformationRight;
    this.rlModifyPassword = rlModifyPassword;
    this.rlUserAgreement = rlUserAgreement;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlThirdInformation = rlThirdInformation;
    this.rlFontSetting = rlFontSetting;
    this.tvLoginOut = tvLoginOut;
    this.llCancellation = llCancellation;
    this.rlPermissionSetting = rlPermissionSetting;
    this.pushSwitchView = pushSwitchView;
    this.tvMobileNum = tvMobileNum;
    this.rlBindMobile = rlBindMobile;
    this.tvPrivacyPolicyGap = tvPrivacyPolicyGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching. The caller decides later where
   * the root goes.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets LayoutInflater build layout params for the root, while attaching is deferred
    // to parent.addView. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after a break, so its value at exit is
    // always the ID of the view that was not found.
    missingId: {
      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCancellationRight;
      TextView tvCancellationRight = rootView.findViewById(id);
      if (tvCancellationRight == null) {
        break missingId;
      }

      id = R.id.tvFontSettingRight;
      TextView tvFontSettingRight = rootView.findViewById(id);
      if (tvFontSettingRight == null) {
        break missingId;
      }

      id = R.id.tvModifyPasswordRight;
      TextView tvModifyPasswordRight = rootView.findViewById(id);
      if (tvModifyPasswordRight == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyRight;
      TextView tvPrivacyPolicyRight = rootView.findViewById(id);
      if (tvPrivacyPolicyRight == null) {
        break missingId;
      }

      id = R.id.tvUserAgreementRight;
      TextView tvUserAgreementRight = rootView.findViewById(id);
      if (tvUserAgreementRight == null) {
        break missingId;
      }

      id = R.id.tvPermissionSettingRight;
      TextView tvPermissionSettingRight = rootView.findViewById(id);
      if (tvPermissionSettingRight == null) {
        break missingId;
      }

      id = R.id.tvThirdInformationRight;
      TextView tvThirdInformationRight = rootView.findViewById(id);
      if (tvThirdInformationRight == null) {
        break missingId;
      }

      // The RelativeLayouts are checked from here on. For example, a layout missing
      // rlUserAgreement passes nine lookups, fails on the tenth and reports rlUserAgreement.
      id = R.id.rlModifyPassword;
      RelativeLayout rlModifyPassword = rootView.findViewById(id);
      if (rlModifyPassword == null) {
        break missingId;
      }

      id = R.id.rlUserAgreement;
      RelativeLayout rlUserAgreement = rootView.findViewById(id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.rlPrivacyPolicy;
      RelativeLayout rlPrivacyPolicy = rootView.findViewById(id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rlThirdInformation;
      RelativeLayout rlThirdInformation = rootView.findViewById(id);
      if (rlThirdInformation == null) {
        break missingId;
      }

      id = R.id.rlFontSetting;
      RelativeLayout rlFontSetting = rootView.findViewById(id);
      if (rlFontSetting == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.llCancellation;
      LinearLayout llCancellation = rootView.findViewById(id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.rlPermissionSetting;
      RelativeLayout rlPermissionSetting = rootView.findViewById(id);
      if (rlPermissionSetting == null) {
        break missingId;
      }

      // A view of another class under this ID fails the generic cast on this assignment with
      // ClassCastException, which bypasses the missing-view message entirely.
      id = R.id.pushSwitchView;
      SwitchCompat pushSwitchView = rootView.findViewById(id);
      if (pushSwitchView == null) {
        break missingId;
      }

      id = R.id.tvMobileNum;
      TextView tvMobileNum = rootView.findViewById(id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.rlBindMobile;
      RelativeLayout rlBindMobile = rootView.findViewById(id);
      if (rlBindMobile == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyGap;
      TextView tvPrivacyPolicyGap = rootView.findViewById(id);
      if (tvPrivacyPolicyGap == null) {
        break missingId;
      }

      // Reached with all twenty views non-null. The LinearLayout cast of rootView is the final
      // requirement.
      return new ActivitySettingBinding((LinearLayout) rootView, titleView, tvCancellationRight, tvFontSettingRight, tvModifyPasswordRight, tvPrivacyPolicyRight, tvUserAgreementRight, tvPermissionSettingRight, tvThirdInformationRight, rlModifyPassword, rlUserAgreement, rlPrivacyPolicy, rlThirdInformation, rlFontSetting, tvLoginOut, llCancellation, rlPermissionSetting, pushSwitchView, tvMobileNum, rlBindMobile, tvPrivacyPolicyGap);
    }
    // getResourceName yields the package:type/entry form of the stored ID, so the exception names
    // the view, for example ending in id/rlBindMobile if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
