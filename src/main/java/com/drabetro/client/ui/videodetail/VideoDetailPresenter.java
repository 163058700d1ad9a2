/*
 * Passes detail, like and collect requests from the video detail screen to TaskApi and
 * CollectionService, giving each call a result listener that holds this presenter. attachView
 * stores the view and detachView clears it.
 */
package com.drabetro.client.ui.videodetail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.CollectionService;
import app.api.TaskApi;
import app.common.mvp.DialogCallback;
import app.videodetail.listener.LikeResultListener;
import app.videodetail.listener.DetailResultListener;
import app.videodetail.listener.IVideoDetailPresenter;
import app.videodetail.listener.CollectResultListener;
import app.videodetail.listener.VideoDetailView;

public class VideoDetailPresenter implements IVideoDetailPresenter {
	/**
	 * Null until attachView runs and again after detachView.
	 */
	public VideoDetailView view;
	public TaskApi taskApi;
	public CollectionService collectionService;

	public VideoDetailPresenter(Context context) {
		taskApi = TaskApi.getInstance(context);
		collectionService = CollectionService.getInstance(context);
	}

	@Override
	public void fetchDetail(String url, boolean isMp, String postId, String contentType) {
		// The listener receives this presenter, through which the result can reach the view.
		taskApi.loadContent( url, isMp, postId,
				contentType, new DetailResultListener(this));
	}

	@Override
	public void likeNews(String url, boolean isMp, boolean isLike, boolean isComment, String postId) {
		collectionService.postStar(url, isMp, isLike, isComment, postId, new LikeResultListener(this));
	}

	@Override
	public void collectNews(String url, boolean isMp, boolean isCollect, String postId) {
		collectionService.postCollect(url, isMp, isCollect, postId,new CollectResultListener(this));
	}

	@Override
	public void attachView(DialogCallback dialogCallback) {
		// The cast throws ClassCastException if the callback is not a VideoDetailView.
		view = (VideoDetailView) dialogCallback;
	}

	@Override
	public void detachView(LifecycleOwner owner) {
		view = null;
	}

}
