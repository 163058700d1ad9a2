package com.drabetro.client.ui.videodetail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.CollectionService;
import app.api.TaskApi;
import app.common.mvp.DialogCallback;
import app.videodetail.listener.CollectResultListener;
import app.videodetail.listener.DetailResultListener;
import app.videodetail.listener.IVideoDetailPresenter;
import app.videodetail.listener.LikeResultListener;
import app.videodetail.listener.VideoDetailView;

/**
 * Forwards each action to TaskApi or CollectionService with a listener holding this presenter.
 * attachView sets the view that receives results and detachView clears it.
 */
public class VideoDetailPresenter implements IVideoDetailPresenter {
	public VideoDetailView requestCommentStar;
	public TaskApi contentApi;
	public CollectionService commentApi;

	public VideoDetailPresenter(Context context) {
		contentApi = TaskApi.getInstance(context);
		commentApi = CollectionService.getInstance(context);
	}

	@Override
	public void fetchDetail(String postId, boolean isDatura, String contentType,String contentUrl) {
		contentApi.loadContent( postId, isDatura, contentType,
				contentUrl, new DetailResultListener(this));
	}

	@Override
	public void likeNews(String postId, boolean isLiked, boolean isMp, boolean isDatura,String starUrl) {
		commentApi.postStar(postId, isLiked, isMp, isDatura, starUrl, new CollectResultListener(this));
	}

	@Override
	public void collectNews(String news_id, boolean action, boolean isMp,String collectionUrl) {
		commentApi.postCollect(news_id, action, isMp, collectionUrl,new LikeResultListener(this));
	}

	@Override
	public void attachView(DialogCallback dialogCallback) {
		// The callback must also be a VideoDetailView; any other type fails this cast with a
		// ClassCastException.
		requestCommentStar = (VideoDetailView) dialogCallback;
	}

	@Override
	public void detachView(LifecycleOwner owner) {
		requestCommentStar = null;
	}

}
