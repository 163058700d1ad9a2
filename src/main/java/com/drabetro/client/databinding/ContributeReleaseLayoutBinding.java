/*
 * Holds the views of the contribute_release_layout layout: a LinearLayout root plus 24 children.
 * These include two EditTexts, a CustomWebView, a TitleView, a TaskCustomView, a RoundedImageView
 * and a RecyclerView. inflate creates the tree and always passes it to bind. bind searches for
 * each child in a fixed order and constructs the binding only when all are present, so every
 * public field is non-null and fixed. If any ID is absent, bind throws instead of returning a
 * partial binding, and the error names the first absent ID in search order.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.drabetro.client.webview.CustomWebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.TitleView;
import com.drabetro.client.view.TaskCustomView;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ContributeReleaseLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTopicName;

  @NonNull
  public final TextView tvTopicHint;

  @NonNull
  public final TaskCustomView taskSelectView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAddVideo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvTopicName;

  /**
   * An EditText, unlike the TextView fields, so it accepts input.
   */
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvNo;

  /**
   * Typed with the RoundedImageView class from the imported com.makeramen library, so it is a
   * different type from the ImageView fields.
   */
  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvAddThumb;

  @NonNull
  public final TextView tvAdd;

  /**
   * Typed with the app's own CustomWebView class rather than the platform WebView.
   */
  @NonNull
  public final CustomWebView webView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final LinearLayout llSelectMore;

  @NonNull
  public final TextView tvDeleteTopic;

  @NonNull
  public final TextView tvSelectMoreIcon;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final TextView tvAddVideoText;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Private, with bind as its only caller. The 24 children arrive in the same order bind looks
   * them up, and many share the TextView type, so a reordered parameter list would silently swap
   * fields unless the call in bind changed with it.
   */
  private ContributeReleaseLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTopicName, @NonNull TextView tvTopicHint, @NonNull TaskCustomView taskSelectView, @NonNull ImageView ivDelete, @NonNull TextView tvAddVideo, @NonNull ImageView ivVideo, @NonNull TextView tvTopicName, @NonNull EditText etTitle, @NonNull EditText etDesc, @NonNull TextView tvBig, @NonNull TextView tvNo, @NonNull RoundedImageView ivThumb, @NonNull TextView tvAddThumb, @NonNull TextView tvAdd, @NonNull CustomWebView webView, @NonNull TitleView titleView, @NonNull TextView tvPublish, @NonNull TextView tvCount, @NonNull LinearLayout llSelectMore, @NonNull TextView tvDeleteTopic, @NonNull TextView tvSelectMoreIcon, @NonNull RecyclerView rvGallery, @NonNull TextView tvAddVideoText, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.rlTopicName = rlTopicName;
    this.tvTopicHint = tvTopicHint;
    this.taskSelectView = taskSelectView;
    this.ivDelete = ivDelete;
    this.tvAddVideo = tvAddVideo;
    this.ivVideo = ivVideo;
    this.tvTopicName = tvTopicName;
    this.etTitle = etTitle;
    this.etDesc = etDesc;
    this.tvBig = tvBig;
    this.tvNo = tvNo;
    this.ivThumb = ivThumb;
    this.tvAddThumb = tvAddThumb;
    this.tvAdd = tvAdd;
    this.webView = webView;
    this.titleView = titleView;
    this.tvPublish = tvPublish;
    this.tvCount = tvCount;
    this.llSelectMore = llSelectMore;
    this.tvDeleteTopic = tvDeleteTopic;
    this.tvSelectMoreIcon = tvSelectMoreIcon;
    this.rvGallery = rvGallery;
    this.tvAddVideoText = tvAddVideoText;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributeReleaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container LayoutParams and is not attached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributeReleaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done by addView only when asked, and asking
    // with a null parent throws at that call.
    View root = inflater.inflate(R.layout.contribute_release_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributeReleaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every findViewById, so when a check breaks out, id holds the view that
    // was not found. Views after it are never searched.
    missingId: {
      id = R.id.rlTopicName;
      RelativeLayout rlTopicName = rootView.findViewById(id);
      if (rlTopicName == null) {
        break missingId;
      }

      id = R.id.tvTopicHint;
      TextView tvTopicHint = rootView.findViewById(id);
      if (tvTopicHint == null) {
        break missingId;
      }

      id = R.id.taskSelectView;
      TaskCustomView taskSelectView = rootView.findViewById(id);
      if (taskSelectView == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvAddVideo;
      TextView tvAddVideo = rootView.findViewById(id);
      if (tvAddVideo == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // If etTitle and etDesc were both missing, the message would name etTitle, since it is
      // searched one step before etDesc.
      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.tvBig;
      TextView tvBig = rootView.findViewById(id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvAddThumb;
      TextView tvAddThumb = rootView.findViewById(id);
      if (tvAddThumb == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.llSelectMore;
      LinearLayout llSelectMore = rootView.findViewById(id);
      if (llSelectMore == null) {
        break missingId;
      }

      id = R.id.tvDeleteTopic;
      TextView tvDeleteTopic = rootView.findViewById(id);
      if (tvDeleteTopic == null) {
        break missingId;
      }

      id = R.id.tvSelectMoreIcon;
      TextView tvSelectMoreIcon = rootView.findViewById(id);
      if (tvSelectMoreIcon == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      RecyclerView rvGallery = rootView.findViewById(id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.tvAddVideoText;
      TextView tvAddVideoText = rootView.findViewById(id);
      if (tvAddVideoText == null) {
        break missingId;
      }

      // The final required child. Only after this check passes does control reach the constructor.
      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all 24 children are found. A root of another type
      // throws ClassCastException here, not the missing-view error.
      return new ContributeReleaseLayoutBinding((LinearLayout) rootView, rlTopicName, tvTopicHint, taskSelectView, ivDelete, tvAddVideo, ivVideo, tvTopicName, etTitle, etDesc, tvBig, tvNo, ivThumb, tvAddThumb, tvAdd, webView, titleView, tvPublish, tvCount, llSelectMore, tvDeleteTopic, tvSelectMoreIcon, rvGallery, tvAddVideoText, ivPlay);
    }
    // Reached only through a break. The name built from id tells which of the 24 IDs the inflated
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
