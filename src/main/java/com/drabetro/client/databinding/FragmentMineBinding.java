/*
 * Inflates the fragment_mine layout and resolves 62 required child views by id into final public
 * fields, exposed alongside the LinearLayout root returned by getRoot. Both inflate overloads end
 * in bind, which is also the entry point for an already inflated view. bind looks every id up in
 * one fixed sequence, stops at the first null and throws NullPointerException naming that id, so a
 * returned binding never holds a null view. Only bind calls the private constructor, passing the
 * views positionally in the same sequence as the fields are declared. The binding stores
 * references and sets no view state.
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
import androidx.appcompat.widget.SwitchCompat;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the view it receives to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivQQ, ivWeChat and ivWeiBo are ImageView lookups and the first three ids bind checks. Every
   * field holds a strong reference, so the binding keeps the whole view tree reachable for as long
   * as it is held.
   */
  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeiBo;

  /**
   * tvLogin and tvNightModeSwitch are plain TextViews; the binding only stores them and sets no
   * text or listeners.
   */
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNightModeSwitch;

  /**
   * rlNotLogin and rlLogin are always bound together, so the layout must contain both ids,
   * whichever one is visible at runtime.
   */
  @NonNull
  public final RelativeLayout rlNotLogin;

  @NonNull
  public final RelativeLayout rlLogin;

  /**
   * RoundedImageView is a third-party ImageView subclass; the element with this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserName;

  /**
   * tvIntegralSum, tvFansSum, tvFollowsSum and tvCommentSum are adjacent TextViews passed
   * positionally. Swapping two of them in the constructor call compiles but binds each field to
   * the other's view.
   */
  @NonNull
  public final TextView tvIntegralSum;

  @NonNull
  public final TextView tvFansSum;

  @NonNull
  public final TextView tvFollowsSum;

  @NonNull
  public final TextView tvCommentSum;

  /**
   * tvDegreeName, rlDegreeInfo and ivDegreeIcon are a TextView, a RelativeLayout and an ImageView.
   * Each declared type must match the element carrying that id, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView tvDegreeName;

  @NonNull
  public final RelativeLayout rlDegreeInfo;

  /**
   * llTaskSignIn is a LinearLayout nested inside the layout, separate from the LinearLayout root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout llTaskSignIn;

  @NonNull
  public final ImageView ivDegreeIcon;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final ImageView imTopBg;

  /**
   * This field begins a long run of TextView fields: the Icon views up to tvAboutIcon, seven Right
   * views, then six more Icon views. In all, 35 of the 62 lookups return TextView, so the compiler
   * cannot catch a misordered argument among them.
   */
  @NonNull
  public final TextView tvMyBlogIcon;

  @NonNull
  public final TextView tvMyInviteIcon;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPhoneIcon;

  @NonNull
  public final TextView tvAttentionIcon;

  @NonNull
  public final TextView tvCollectIcon;

  @NonNull
  public final TextView tvCommentIcon;

  @NonNull
  public final TextView tvFeedbackIcon;

  @NonNull
  public final TextView tvSettingIcon;

  @NonNull
  public final TextView tvNightModeIcon;

  @NonNull
  public final TextView tvCleanCacheIcon;

  @NonNull
  public final TextView tvAboutIcon;

  @NonNull
  public final TextView tvMyBlogRight;

  @NonNull
  public final TextView tvSettingRight;

  @NonNull
  public final TextView tvMyInviteRight;

  @NonNull
  public final TextView tvCleanCacheRight;

  @NonNull
  public final TextView tvAboutRight;

  @NonNull
  public final TextView tvFontSettingRight;

  @NonNull
  public final TextView tvIntegralRight;

  @NonNull
  public final TextView tvFontSettingIcon;

  @NonNull
  public final TextView tvIntegralIcon;

  @NonNull
  public final TextView tvMyActivityIcon;

  @NonNull
  public final TextView tvMyWorkIcon;

  @NonNull
  public final TextView tvPaymentRecordIcon;

  @NonNull
  public final TextView tvMyHonorIcon;

  /**
   * llOneClickLogin is the second nested LinearLayout and, like llTaskSignIn, is independent of
   * the root.
   */
  @NonNull
  public final LinearLayout llOneClickLogin;

  /**
   * Fourteen RelativeLayout fields follow, from rlSetting to rlMyHonor, each a required id in the
   * layout.
   */
  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlFontSetting;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlAttention;

  @NonNull
  public final RelativeLayout rlMyBlog;

  @NonNull
  public final RelativeLayout rlMyInvite;

  @NonNull
  public final RelativeLayout rlIntegral;

  @NonNull
  public final RelativeLayout rlMyActivity;

  @NonNull
  public final RelativeLayout rlMyWork;

  @NonNull
  public final RelativeLayout rlPaymentRecord;

  @NonNull
  public final RelativeLayout rlMyHonor;

  /**
   * The only SwitchCompat. Its element must be androidx.appcompat's SwitchCompat or a subclass,
   * while tvNightModeSwitch above is a plain TextView.
   */
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * rlCleanCache is the last id checked, so its absence is reported only when every other view was
   * found.
   */
  @NonNull
  public final RelativeLayout rlCleanCache;

  /**
   * Only bind calls this, in the order it looked the views up, and it just stores each reference.
   * A new required view needs a field, a parameter here, an assignment and a lookup in bind, all
   * kept in matching order.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQQ, @NonNull ImageView ivWeChat, @NonNull ImageView ivWeiBo, @NonNull TextView tvLogin, @NonNull TextView tvNightModeSwitch, @NonNull RelativeLayout rlNotLogin, @NonNull RelativeLayout rlLogin, @NonNull RoundedImageView ivUserAvatar, @NonNull TextView tvUserName, @NonNull TextView tvIntegralSum, @NonNull TextView tvFansSum, @NonNull TextView tvFollowsSum, @NonNull TextView tvCommentSum, @NonNull TextView tvDegreeName, @NonNull RelativeLayout rlDegreeInfo, @NonNull LinearLayout llTaskSignIn, @NonNull ImageView ivDegreeIcon, @NonNull TextView tvFontSize, @NonNull ImageView imTopBg, @NonNull TextView tvMyBlogIcon, @NonNull TextView tvMyInviteIcon, @NonNull TextView tvNotice, @NonNull TextView tvPhoneIcon, @NonNull TextView tvAttentionIcon, @NonNull TextView tvCollectIcon, @NonNull TextView tvCommentIcon, @NonNull TextView tvFeedbackIcon, @NonNull TextView tvSettingIcon, @NonNull TextView tvNightModeIcon, @NonNull TextView tvCleanCacheIcon, @NonNull TextView tvAboutIcon, @NonNull TextView tvMyBlogRight, @NonNull TextView tvSettingRight, @NonNull TextView tvMyInviteRight, @NonNull TextView tvCleanCacheRight, @NonNull TextView tvAboutRight, @NonNull TextView tvFontSettingRight, @NonNull TextView tvIntegralRight, @NonNull TextView tvFontSettingIcon, @NonNull TextView tvIntegralIcon, @NonNull TextView tvMyActivityIcon, @NonNull TextView tvMyWorkIcon, @NonNull TextView tvPaymentRecordIcon, @NonNull TextView tvMyHonorIcon, @NonNull LinearLayout llOneClickLogin, @NonNull RelativeLayout rlSetting, @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlFontSetting, @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlAttention, @NonNull RelativeLayout rlMyBlog, @NonNull RelativeLayout rlMyInvite, @NonNull RelativeLayout rlIntegral, @NonNull RelativeLayout rlMyActivity, @NonNull RelativeLayout rlMyWork, @NonNull RelativeLayout rlPaymentRecord, @NonNull RelativeLayout rlMyHonor, @NonNull SwitchCompat switchView, @NonNull TextView tvCacheSize, @NonNull RelativeLayout rlCleanCache) {
    this.rootView = rootView;
    this.ivQQ = ivQQ;
    this.ivWeChat = ivWeChat;
    this.ivWeiBo = ivWeiBo;
    this.tvLogin = tvLogin;
    this.tvNightModeSwitch = tvNightModeSwitch;
    this.rlNotLogin = rlNotLogin;
    this.rlLogin = rlLogin;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserName = tvUserName;
    this.tvIntegralSum = tvIntegralSum;
    this.tvFansSum = tvFansSum;
    this.tvFollowsSum = tvFollowsSum;
    this.tvCommentSum = tvCommentSum;
    this.tvDegreeName = tvDegreeName;
    this.rlDegreeInfo = rlDegreeInfo;
    this.llTaskSignIn = llTaskSignIn;
    this.ivDegreeIcon = ivDegreeIcon;
    this.tvFontSize = tvFontSize;
    this.imTopBg = imTopBg;
    this.tvMyBlogIcon = tvMyBlogIcon;
    this.tvMyInviteIcon = tvMyInviteIcon;
    this.tvNotice = tvNotice;
    this.tvPhoneIcon = tvPhoneIcon;
    this.tvAttentionIcon = tvAttentionIcon;
    this.tvCollectIcon = tvCollectIcon;
    this.tvCommentIcon = tvCommentIcon;
    this.tvFeedbackIcon = tvFeedbackIcon;
    this.tvSettingIcon = tvSettingIcon;
    this.tvNightModeIcon = tvNightModeIcon;
    this.tvCleanCacheIcon = tvCleanCacheIcon;
    this.tvAboutIcon = tvAboutIcon;
    this.tvMyBlogRight = tvMyBlogRight;
    this.tvSettingRight = tvSettingRight;
    this.tvMyInviteRight = tvMyInviteRight;
    this.tvCleanCacheRight = tvCleanCacheRight;
    this.tvAboutRight = tvAboutRight;
    this.tvFontSettingRight = tvFontSettingRight;
    this.tvIntegralRight = tvIntegralRight;
    this.tvFontSettingIcon = tvFontSettingIcon;
    this.tvIntegralIcon = tvIntegralIcon;
    this.tvMyActivityIcon = tvMyActivityIcon;
    this.tvMyWorkIcon = tvMyWorkIcon;
    this.tvPaymentRecordIcon = tvPaymentRecordIcon;
    this.tvMyHonorIcon = tvMyHonorIcon;
    this.llOneClickLogin = llOneClickLogin;
    this.rlSetting = rlSetting;
    this.rlAbout = rlAbout;
    this.rlFeedback = rlFeedback;
    this.rlFontSetting = rlFontSetting;
    this.rlCollect = rlCollect;
    this.rlComment = rlComment;
    this.rlAttention = rlAttention;
    this.rlMyBlog = rlMyBlog;
    this.rlMyInvite = rlMyInvite;
    this.rlIntegral = rlIntegral;
    this.rlMyActivity = rlMyActivity;
    this.rlMyWork = rlMyWork;
    this.rlPaymentRecord = rlPaymentRecord;
    this.rlMyHonor = rlMyHonor;
    this.switchView = switchView;
    this.tvCacheSize = tvCacheSize;
    this.rlCleanCache = rlCleanCache;
  }

  /**
   * Returns the exact view bind received; after an attaching inflate, that is the child that was
   * added to the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied as params and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, the inflater would
    // return the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, using the layout params created
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id carries the resource id of the current lookup out of the labeled block, so the error
    // after it can name the missing view.
    int id;
    missingId: {
      // All 62 lookups walk the tree from rootView, each returning the first match by id. This
      // work happens once here; afterwards the fields give direct access without repeated
      // searches.
      id = R.id.ivQQ;
      ImageView ivQQ = rootView.findViewById(id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = rootView.findViewById(id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.ivWeiBo;
      ImageView ivWeiBo = rootView.findViewById(id);
      if (ivWeiBo == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // tvNightModeSwitch is bound as a TextView, and switchView, looked up much later, as a
      // SwitchCompat. The two are separate ids and both are required.
      id = R.id.tvNightModeSwitch;
      TextView tvNightModeSwitch = rootView.findViewById(id);
      if (tvNightModeSwitch == null) {
        break missingId;
      }

      id = R.id.rlNotLogin;
      RelativeLayout rlNotLogin = rootView.findViewById(id);
      if (rlNotLogin == null) {
        break missingId;
      }

      id = R.id.rlLogin;
      RelativeLayout rlLogin = rootView.findViewById(id);
      if (rlLogin == null) {
        break missingId;
      }

      // The generic findViewById result is cast to RoundedImageView at this assignment, so a wrong
      // element type throws ClassCastException rather than taking the missing-id path.
      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // tvIntegralSum to tvCommentSum are checked in a row, so a missing tvFansSum stops the
      // search before tvFollowsSum is ever looked up.
      id = R.id.tvIntegralSum;
      TextView tvIntegralSum = rootView.findViewById(id);
      if (tvIntegralSum == null) {
        break missingId;
      }

      id = R.id.tvFansSum;
      TextView tvFansSum = rootView.findViewById(id);
      if (tvFansSum == null) {
        break missingId;
      }

      id = R.id.tvFollowsSum;
      TextView tvFollowsSum = rootView.findViewById(id);
      if (tvFollowsSum == null) {
        break missingId;
      }

      id = R.id.tvCommentSum;
      TextView tvCommentSum = rootView.findViewById(id);
      if (tvCommentSum == null) {
        break missingId;
      }

      id = R.id.tvDegreeName;
      TextView tvDegreeName = rootView.findViewById(id);
      if (tvDegreeName == null) {
        break missingId;
      }

      id = R.id.rlDegreeInfo;
      RelativeLayout rlDegreeInfo = rootView.findViewById(id);
      if (rlDegreeInfo == null) {
        break missingId;
      }

      // findViewById matches ids, not types, so llTaskSignIn being a LinearLayout like the root
      // makes no difference to the search.
      id = R.id.llTaskSignIn;
      LinearLayout llTaskSignIn = rootView.findViewById(id);
      if (llTaskSignIn == null) {
        break missingId;
      }

      id = R.id.ivDegreeIcon;
      ImageView ivDegreeIcon = rootView.findViewById(id);
      if (ivDegreeIcon == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = rootView.findViewById(id);
      if (tvFontSize == null) {
        break missingId;
      }

      // Example of the reporting rule: if every id up to tvFontSize exists but imTopBg does not,
      // the break leaves id at R.id.imTopBg and none of the later 43 lookups run.
      id = R.id.imTopBg;
      ImageView imTopBg = rootView.findViewById(id);
      if (imTopBg == null) {
        break missingId;
      }

      id = R.id.tvMyBlogIcon;
      TextView tvMyBlogIcon = rootView.findViewById(id);
      if (tvMyBlogIcon == null) {
        break missingId;
      }

      id = R.id.tvMyInviteIcon;
      TextView tvMyInviteIcon = rootView.findViewById(id);
      if (tvMyInviteIcon == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPhoneIcon;
      TextView tvPhoneIcon = rootView.findViewById(id);
      if (tvPhoneIcon == null) {
        break missingId;
      }

      id = R.id.tvAttentionIcon;
      TextView tvAttentionIcon = rootView.findViewById(id);
      if (tvAttentionIcon == null) {
        break missingId;
      }

      id = R.id.tvCollectIcon;
      TextView tvCollectIcon = rootView.findViewById(id);
      if (tvCollectIcon == null) {
        break missingId;
      }

      id = R.id.tvCommentIcon;
      TextView tvCommentIcon = rootView.findViewById(id);
      if (tvCommentIcon == null) {
        break missingId;
      }

      id = R.id.tvFeedbackIcon;
      TextView tvFeedbackIcon = rootView.findViewById(id);
      if (tvFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.tvSettingIcon;
      TextView tvSettingIcon = rootView.findViewById(id);
      if (tvSettingIcon == null) {
        break missingId;
      }

      id = R.id.tvNightModeIcon;
      TextView tvNightModeIcon = rootView.findViewById(id);
      if (tvNightModeIcon == null) {
        break missingId;
      }

      id = R.id.tvCleanCacheIcon;
      TextView tvCleanCacheIcon = rootView.findViewById(id);
      if (tvCleanCacheIcon == null) {
        break missingId;
      }

      id = R.id.tvAboutIcon;
      TextView tvAboutIcon = rootView.findViewById(id);
      if (tvAboutIcon == null) {
        break missingId;
      }

      // From here, seven Right TextViews are checked before the remaining Icon TextViews. The
      // order only decides which id is reported when several are missing.
      id = R.id.tvMyBlogRight;
      TextView tvMyBlogRight = rootView.findViewById(id);
      if (tvMyBlogRight == null) {
        break missingId;
      }

      id = R.id.tvSettingRight;
      TextView tvSettingRight = rootView.findViewById(id);
      if (tvSettingRight == null) {
        break missingId;
      }

      id = R.id.tvMyInviteRight;
      TextView tvMyInviteRight = rootView.findViewById(id);
      if (tvMyInviteRight == null) {
        break missingId;
      }

      id = R.id.tvCleanCacheRight;
      TextView tvCleanCacheRight = rootView.findViewById(id);
      if (tvCleanCacheRight == null) {
        break missingId;
      }

      id = R.id.tvAboutRight;
      TextView tvAboutRight = rootView.findViewById(id);
      if (tvAboutRight == null) {
        break missingId;
      }

      id = R.id.tvFontSettingRight;
      TextView tvFontSettingRight = rootView.findViewById(id);
      if (tvFontSettingRight == null) {
        break missingId;
      }

      id = R.id.tvIntegralRight;
      TextView tvIntegralRight = rootView.findViewById(id);
      if (tvIntegralRight == null) {
        break missingId;
      }

      id = R.id.tvFontSettingIcon;
      TextView tvFontSettingIcon = rootView.findViewById(id);
      if (tvFontSettingIcon == null) {
        break missingId;
      }

      id = R.id.tvIntegralIcon;
      TextView tvIntegralIcon = rootView.findViewById(id);
      if (tvIntegralIcon == null) {
        break missingId;
      }

      id = R.id.tvMyActivityIcon;
      TextView tvMyActivityIcon = rootView.findViewById(id);
      if (tvMyActivityIcon == null) {
        break missingId;
      }

      id = R.id.tvMyWorkIcon;
      TextView tvMyWorkIcon = rootView.findViewById(id);
      if (tvMyWorkIcon == null) {
        break missingId;
      }

      id = R.id.tvPaymentRecordIcon;
      TextView tvPaymentRecordIcon = rootView.findViewById(id);
      if (tvPaymentRecordIcon == null) {
        break missingId;
      }

      id = R.id.tvMyHonorIcon;
      TextView tvMyHonorIcon = rootView.findViewById(id);
      if (tvMyHonorIcon == null) {
        break missingId;
      }

      // llOneClickLogin separates the TextView run from the fourteen RelativeLayout lookups that
      // follow.
      id = R.id.llOneClickLogin;
      LinearLayout llOneClickLogin = rootView.findViewById(id);
      if (llOneClickLogin == null) {
        break missingId;
      }

      // These RelativeLayout lookups run in field order. For example, a missing rlMyBlog is
      // reported even if rlMyHonor is missing too.
      id = R.id.rlSetting;
      RelativeLayout rlSetting = rootView.findViewById(id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rlAbout;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rlFeedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rlFontSetting;
      RelativeLayout rlFontSetting = rootView.findViewById(id);
      if (rlFontSetting == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlComment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rlAttention;
      RelativeLayout rlAttention = rootView.findViewById(id);
      if (rlAttention == null) {
        break missingId;
      }

      id = R.id.rlMyBlog;
      RelativeLayout rlMyBlog = rootView.findViewById(id);
      if (rlMyBlog == null) {
        break missingId;
      }

      id = R.id.rlMyInvite;
      RelativeLayout rlMyInvite = rootView.findViewById(id);
      if (rlMyInvite == null) {
        break missingId;
      }

      id = R.id.rlIntegral;
      RelativeLayout rlIntegral = rootView.findViewById(id);
      if (rlIntegral == null) {
        break missingId;
      }

      id = R.id.rlMyActivity;
      RelativeLayout rlMyActivity = rootView.findViewById(id);
      if (rlMyActivity == null) {
        break missingId;
      }

      id = R.id.rlMyWork;
      RelativeLayout rlMyWork = rootView.findViewById(id);
      if (rlMyWork == null) {
        break missingId;
      }

      id = R.id.rlPaymentRecord;
      RelativeLayout rlPaymentRecord = rootView.findViewById(id);
      if (rlPaymentRecord == null) {
        break missingId;
      }

      id = R.id.rlMyHonor;
      RelativeLayout rlMyHonor = rootView.findViewById(id);
      if (rlMyHonor == null) {
        break missingId;
      }

      // switchView must resolve to a SwitchCompat; a view of another class under this id throws
      // ClassCastException here.
      id = R.id.switchView;
      SwitchCompat switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every required id was present.
      id = R.id.rlCleanCache;
      RelativeLayout rlCleanCache = rootView.findViewById(id);
      if (rlCleanCache == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order.
      // The root cast to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new FragmentMineBinding((LinearLayout) rootView, ivQQ, ivWeChat, ivWeiBo, tvLogin, tvNightModeSwitch, rlNotLogin, rlLogin, ivUserAvatar, tvUserName, tvIntegralSum, tvFansSum, tvFollowsSum, tvCommentSum, tvDegreeName, rlDegreeInfo, llTaskSignIn, ivDegreeIcon, tvFontSize, imTopBg, tvMyBlogIcon, tvMyInviteIcon, tvNotice, tvPhoneIcon, tvAttentionIcon, tvCollectIcon, tvCommentIcon, tvFeedbackIcon, tvSettingIcon, tvNightModeIcon, tvCleanCacheIcon, tvAboutIcon, tvMyBlogRight, tvSettingRight, tvMyInviteRight, tvCleanCacheRight, tvAboutRight, tvFontSettingRight, tvIntegralRight, tvFontSettingIcon, tvIntegralIcon, tvMyActivityIcon, tvMyWorkIcon, tvPaymentRecordIcon, tvMyHonorIcon, llOneClickLogin, rlSetting, rlAbout, rlFeedback, rlFontSetting, rlCollect, rlComment, rlAttention, rlMyBlog, rlMyInvite, rlIntegral, rlMyActivity, rlMyWork, rlPaymentRecord, rlMyHonor, switchView, tvCacheSize, rlCleanCache);
    }
    // Reached only by a break. getResourceName gives the package:type/entry name of the id that
    // failed, and the NullPointerException ends binding with no partial result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
