/*
 * Holds the views of the activity_video_detail layout: a LinearLayout root plus 29 children, among
 * them a VideoView, two RecyclerViews, two LoadingViews, a SmartRefreshLayout and a VideoAdView.
 * Callers reach it through inflate or bind, and both return only after all 29 lookups succeed. The
 * public final fields therefore always point into one fully resolved view tree and never change
 * afterwards. A layout missing any of these IDs makes bind throw, so a screen cannot get a partly
 * filled binding.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.post.view.VideoAdView;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * Private, so code outside the class reaches the root only through getRoot. It is typed
   * LinearLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView player;

  @NonNull
  public final LinearLayout llPoster;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCommentIcon;

  /**
   * Declared as plain View, not a more specific widget, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View ivback;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LinearLayout llResponsibleEditor;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final RelativeLayout rlHotRecommend;

  @NonNull
  public final RecyclerView rvHotRecommend;

  /**
   * A separate LoadingView from loadingView with its own ID. findViewById returns the first match
   * in the tree, so the two would collide only if the layout reused an ID.
   */
  @NonNull
  public final LoadingView commentLoading;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final VideoAdView videoAdView;

  /**
   * Private: bind is its only caller and passes the 29 children in the same order it finds them.
   * Reordering the parameters here means reordering that call too, or same-typed views such as the
   * TextViews would land in the wrong fields.
   */
  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull VideoView player, @NonNull LinearLayout llPoster, @NonNull ScrollView scrollView, @NonNull TextView tvComment, @NonNull LoadingView loadingView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCommentIcon, @NonNull View ivback, @NonNull RecyclerView rvComment, @NonNull TextView tvSendComment, @NonNull LinearLayout llLike, @NonNull LinearLayout llCollect, @NonNull LinearLayout llShare, @NonNull TextView tvCollect, @NonNull TextView tvZan, @NonNull ImageView ivLikeIcon, @NonNull ImageView ivCollectIcon, @NonNull TextView tvOriginal, @NonNull TextView tvTitle, @NonNull TextView tvSource, @NonNull TextView tvDesc, @NonNull TextView tvDate, @NonNull LinearLayout llResponsibleEditor, @NonNull TextView tvEditor, @NonNull RelativeLayout rlHotRecommend, @NonNull RecyclerView rvHotRecommend, @NonNull LoadingView commentLoading, @NonNull TextView tvCommentCount, @NonNull VideoAdView videoAdView) {
    this.rootView = rootView;
    this.player = player;
    this.llPoster = llPoster;
    this.scrollView = scrollView;
    this.tvComment = tvComment;
    this.loadingView = loadingView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCommentIcon = tvCommentIcon;
    this.ivback = ivback;
    this.rvComment = rvComment;
    this.tvSendComment = tvSendComment;
    this.llLike = llLike;
    this.llCollect = llCollect;
    this.llShare = llShare;
    this.tvCollect = tvCollect;
    this.tvZan = tvZan;
    this.ivLikeIcon = ivLikeIcon;
    this.ivCollectIcon = ivCollectIcon;
    this.tvOriginal = tvOriginal;
    this.tvTitle = tvTitle;
    this.tvSource = tvSource;
    this.tvDesc = tvDesc;
    this.tvDate = tvDate;
    this.llResponsibleEditor = llResponsibleEditor;
    this.tvEditor = tvEditor;
    this.rlHotRecommend = rlHotRecommend;
    this.rvHotRecommend = rvHotRecommend;
    this.commentLoading = commentLoading;
    this.tvCommentCount = tvCommentCount;
    this.videoAdView = videoAdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent. The root therefore gets no LayoutParams from a container and
   * stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. The view is added
    // afterwards so that bind runs on the same root either way. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before findViewById, so breaking out of this block carries
    // the first missing ID to the error below. Later IDs are not checked once one fails.
    missingId: {
      id = R.id.player;
      VideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.llPoster;
      LinearLayout llPoster = rootView.findViewById(id);
      if (llPoster == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCommentIcon;
      TextView tvCommentIcon = rootView.findViewById(id);
      if (tvCommentIcon == null) {
        break missingId;
      }

      id = R.id.ivback;
      View ivback = rootView.findViewById(id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      TextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported. If llLike and tvZan were both absent, the
      // message would name llLike, because it is searched six steps earlier.
      id = R.id.llLike;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.ivLikeIcon;
      ImageView ivLikeIcon = rootView.findViewById(id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.ivCollectIcon;
      ImageView ivCollectIcon = rootView.findViewById(id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.llResponsibleEditor;
      LinearLayout llResponsibleEditor = rootView.findViewById(id);
      if (llResponsibleEditor == null) {
        break missingId;
      }

      id = R.id.tvEditor;
      TextView tvEditor = rootView.findViewById(id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.rlHotRecommend;
      RelativeLayout rlHotRecommend = rootView.findViewById(id);
      if (rlHotRecommend == null) {
        break missingId;
      }

      id = R.id.rvHotRecommend;
      RecyclerView rvHotRecommend = rootView.findViewById(id);
      if (rvHotRecommend == null) {
        break missingId;
      }

      id = R.id.commentLoading;
      LoadingView commentLoading = rootView.findViewById(id);
      if (commentLoading == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // The last required child. Passing this check is the only way control reaches the
      // constructor call.
      id = R.id.videoAdView;
      VideoAdView videoAdView = rootView.findViewById(id);
      if (videoAdView == null) {
        break missingId;
      }

      // The cast happens only after every child was found. A root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new ActivityVideoDetailBinding((LinearLayout) rootView, player, llPoster, scrollView, tvComment, loadingView, smartRefreshLayout, tvCommentIcon, ivback, rvComment, tvSendComment, llLike, llCollect, llShare, tvCollect, tvZan, ivLikeIcon, ivCollectIcon, tvOriginal, tvTitle, tvSource, tvDesc, tvDate, llResponsibleEditor, tvEditor, rlHotRecommend, rvHotRecommend, commentLoading, tvCommentCount, videoAdView);
    }
    // Reached only through one of the 29 breaks. The int in id becomes a package:type/entry
    // string, so the message reads like "...:id/videoAdView" instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
