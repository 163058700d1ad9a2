/*
 * Binds the views of activity_dialog, including three included sub-layouts that get their own
 * binding objects. bind resolves eleven plain views by ID. Then, for each include, it finds the
 * include's root view and hands it to that include's binding class, so the nested bindings are
 * built from views already inside this hierarchy. Any missing ID, whether a plain view or an
 * include root, aborts with a NullPointerException naming it. On success, the private constructor
 * stores everything with the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorsatec.www.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPoster;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlDefaultPoster;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LinearLayout llShareRoot;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivInviteQrcode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  /**
   * A binding object for an included layout, not a View; bind builds it from the view found under
   * R.id.rlReporterCard.
   */
  @NonNull
  public final ReporterCardLayoutBinding rlReporterCard;

  @NonNull
  public final ReporterHonorPosterLayoutBinding rlReporterHonorPoster;

  /**
   * Shares its binding type with rlReporterHonorPoster but wraps a separate included root, so each
   * holds its own view references.
   */
  @NonNull
  public final ReporterHonorPosterLayoutBinding rlHonorPoster;

  /**
   * Three parameters are bindings rather than views, and the two of type
   * ReporterHonorPosterLayoutBinding are adjacent, so swapping them would compile and exchange the
   * two posters.
   */
  private ActivityDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlPoster, @NonNull LinearLayout llShare, @NonNull RelativeLayout rlDefaultPoster, @NonNull ImageView ivQrcode, @NonNull TextView tvTitle, @NonNull TextView tvDate, @NonNull LinearLayout llShareRoot, @NonNull ImageView ivPoster, @NonNull ImageView ivInviteQrcode, @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull ReporterCardLayoutBinding rlReporterCard, @NonNull ReporterHonorPosterLayoutBinding rlReporterHonorPoster, @NonNull ReporterHonorPosterLayoutBinding rlHonorPoster) {
    this.rootView = rootView;
    this.rlPoster = rlPoster;
    this.llShare = llShare;
    this.rlDefaultPoster = rlDefaultPoster;
    this.ivQrcode = ivQrcode;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.llShareRoot = llShareRoot;
    this.ivPoster = ivPoster;
    this.ivInviteQrcode = ivInviteQrcode;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.rlReporterCard = rlReporterCard;
    this.rlReporterHonorPoster = rlReporterHonorPoster;
    this.rlHonorPoster = rlHonorPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually below; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlPoster;
      RelativeLayout rlPoster = rootView.findViewById(id);
      if (rlPoster == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlDefaultPoster;
      RelativeLayout rlDefaultPoster = rootView.findViewById(id);
      if (rlDefaultPoster == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.llShareRoot;
      LinearLayout llShareRoot = rootView.findViewById(id);
      if (llShareRoot == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivInviteQrcode;
      ImageView ivInviteQrcode = rootView.findViewById(id);
      if (ivInviteQrcode == null) {
        break missingId;
      }

      // Only located here; this class sets no adapter or layout manager on it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // For an include, only the include's root ID is checked against null here; the views inside
      // it are resolved by ReporterCardLayoutBinding.bind on that root.
      id = R.id.rlReporterCard;
      View rlReporterCardRoot = rootView.findViewById(id);
      if (rlReporterCardRoot == null) {
        break missingId;
      }
      // No try block surrounds the nested bind, so any exception it throws leaves this method
      // unchanged instead of going through the missingId path.
      ReporterCardLayoutBinding rlReporterCard = ReporterCardLayoutBinding.bind(rlReporterCardRoot);

      id = R.id.rlReporterHonorPoster;
      View rlReporterHonorPosterRoot = rootView.findViewById(id);
      if (rlReporterHonorPosterRoot == null) {
        break missingId;
      }
      ReporterHonorPosterLayoutBinding rlReporterHonorPoster = ReporterHonorPosterLayoutBinding.bind(rlReporterHonorPosterRoot);

      // Looked up by its own ID, so this is a second instance of the same included layout, bound
      // separately from rlReporterHonorPoster.
      id = R.id.rlHonorPoster;
      View rlHonorPosterRoot = rootView.findViewById(id);
      if (rlHonorPosterRoot == null) {
        break missingId;
      }
      ReporterHonorPosterLayoutBinding rlHonorPoster = ReporterHonorPosterLayoutBinding.bind(rlHonorPosterRoot);

      // Reached only when all eleven views and three include roots were found and each nested bind
      // returned.
      return new ActivityDialogBinding((LinearLayout) rootView, rlPoster, llShare, rlDefaultPoster, ivQrcode, tvTitle, tvDate, llShareRoot, ivPoster, ivInviteQrcode, recyclerView, tvCancel, rlReporterCard, rlReporterHonorPoster, rlHonorPoster);
    }
    // id still holds the failing lookup's ID, whether it was a plain view or an include root; for
    // example, a missing rlHonorPoster yields a message ending in id/rlHonorPoster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
