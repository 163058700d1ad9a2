/*
 * Binds the activity_user_info layout, storing twelve views beside the LinearLayout root: six
 * TextView fields, an ImageView, a TitleView and four RelativeLayout fields. inflate builds the
 * tree and always finishes in bind, which finds each ID in declaration order. bind constructs the
 * binding only when every ID was found. Callers that already hold an inflated tree can call bind
 * directly and get the same check.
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
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvAutograph;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final TextView tvAutographRight;

  @NonNull
  public final TextView tvHeadPortraitRight;

  @NonNull
  public final TextView tvNicknameRight;

  @NonNull
  public final TextView tvBindBankCardRight;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlAutograph;

  @NonNull
  public final RelativeLayout rlBindBankCard;

  @NonNull
  public final RelativeLayout rlHeadPortrait;

  /**
   * Only bind calls this, after all lookups succeed. The many same-typed TextView and
   * RelativeLayout parameters are matched by position, so reordering them here or at the call in
   * bind silently pairs fields with the wrong views.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNickname, @NonNull TextView tvAutograph, @NonNull ImageView ivHeadPortrait, @NonNull TextView tvAutographRight, @NonNull TextView tvHeadPortraitRight, @NonNull TextView tvNicknameRight, @NonNull TextView tvBindBankCardRight, @NonNull TitleView titleView, @NonNull RelativeLayout rlNickname, @NonNull RelativeLayout rlAutograph, @NonNull RelativeLayout rlBindBankCard, @NonNull RelativeLayout rlHeadPortrait) {
    this.rootView = rootView;
    this.tvNickname = tvNickname;
    this.tvAutograph = tvAutograph;
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvAutographRight = tvAutographRight;
    this.tvHeadPortraitRight = tvHeadPortraitRight;
    this.tvNicknameRight = tvNicknameRight;
    this.tvBindBankCardRight = tvBindBankCardRight;
    this.titleView = titleView;
    this.rlNickname = rlNickname;
    this.rlAutograph = rlAutograph;
    this.rlBindBankCard = rlBindBankCard;
    this.rlHeadPortrait = rlHeadPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the new root for bind. attachToParent is
    // honoured on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, and breaking out of the block leaves it
    // set. If only rlHeadPortrait is missing, the message names rlHeadPortrait after eleven
    // successful lookups.
    missingId: {
      id = R.id.tvNickname;
      // The generic findViewById result is cast to TextView at this assignment. A view with this
      // ID but of another class throws ClassCastException instead of reaching the null check.
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvAutograph;
      TextView tvAutograph = rootView.findViewById(id);
      if (tvAutograph == null) {
        break missingId;
      }

      id = R.id.ivHeadPortrait;
      ImageView ivHeadPortrait = rootView.findViewById(id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tvAutographRight;
      TextView tvAutographRight = rootView.findViewById(id);
      if (tvAutographRight == null) {
        break missingId;
      }

      id = R.id.tvHeadPortraitRight;
      TextView tvHeadPortraitRight = rootView.findViewById(id);
      if (tvHeadPortraitRight == null) {
        break missingId;
      }

      id = R.id.tvNicknameRight;
      TextView tvNicknameRight = rootView.findViewById(id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = R.id.tvBindBankCardRight;
      TextView tvBindBankCardRight = rootView.findViewById(id);
      if (tvBindBankCardRight == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.rlNickname;
      RelativeLayout rlNickname = rootView.findViewById(id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rlAutograph;
      RelativeLayout rlAutograph = rootView.findViewById(id);
      if (rlAutograph == null) {
        break missingId;
      }

      id = R.id.rlBindBankCard;
      RelativeLayout rlBindBankCard = rootView.findViewById(id);
      if (rlBindBankCard == null) {
        break missingId;
      }

      id = R.id.rlHeadPortrait;
      RelativeLayout rlHeadPortrait = rootView.findViewById(id);
      if (rlHeadPortrait == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's outermost view is not a
      // LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, tvNickname, tvAutograph, ivHeadPortrait, tvAutographRight, tvHeadPortraitRight, tvNicknameRight, tvBindBankCardRight, titleView, rlNickname, rlAutograph, rlBindBankCard, rlHeadPortrait);
    }
    // Resolves the failing int ID to its resource name for a readable message; no binding is
    // returned in this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
