/*
 * Connects the manuscript detail screens to the network. loadDetail hands the request to
 * TaskApi.loadContent. setCollection and setStar build small JSON bodies and post them through
 * CloudBlobRequest, using the given path or, when that is empty, a default chosen by isDatura.
 * Each result callback is given this presenter. attachView sets its view field and detachView
 * clears it.
 */
package com.drabetro.client.ui.atlas;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.common.mvp.DialogCallback;
import app.api.TaskTipResultCallback;
import app.api.ChannelTaskCallback;
import app.api.TaskApi;
import app.atlas.ManuscriptLikeResultCallback;
import app.atlas.ManuscriptDetailResultCallback;
import app.atlas.ManuscriptDetailView;
import app.atlas.ManuscriptCollectResultCallback;

public class ManuscriptDetailPresenter implements ManuscriptDetailContract.IManuscriptDetailPresenter {

  public ManuscriptDetailView view;
  public TaskApi repository;

  public ManuscriptDetailPresenter(Context context) {
    // The repository's context is later passed into the result callback wrappers.
    repository = TaskApi.getInstance(context);
  }

  @Override
  public void setCollection(String unlikePath, boolean isDatura, boolean isSubmit, String id) {
    TaskApi repository = this.repository;
    ManuscriptCollectResultCallback callback = new ManuscriptCollectResultCallback(this);
    JSONObject object = new JSONObject();
    if (isSubmit) {
      object.put("type", "add");
    } else {
      object.put("type", "del");
    }
    object.put("cid", id);
    //未指定路径时使用默认收藏接口
    if (TextUtils.isEmpty(unlikePath)) {
      if (isDatura) {
        unlikePath = "/guzzle/v1/collection";
      } else {
        unlikePath = "/peony/v1/collection";
      }
    }
    CloudBlobRequest.getInstance().postData(unlikePath, object.toJSONString(), id, String.class,
        new TaskTipResultCallback(repository, repository.context, callback));
  }

  @Override
  public void attachView(DialogCallback baseView) {
    // The cast means the attached view must implement ManuscriptDetailView. Any other type throws
    // ClassCastException.
    this.view = (ManuscriptDetailView) baseView;
  }

  @Override
  public void loadDetail(String contentPath, boolean isMp, String postId, String makuscriptSource) {
    repository.loadContent(contentPath, isMp, postId, makuscriptSource, new ManuscriptDetailResultCallback(this));
  }

  @Override
  public void detachView(LifecycleOwner lifecycleOwner) {
    this.view = null;
  }

  @Override
  public void setStar(String starPath, boolean isDatura, boolean isSubmit, String mediaId) {
    TaskApi repository = this.repository;
    ManuscriptLikeResultCallback callback = new ManuscriptLikeResultCallback(this);
    JSONObject object = new JSONObject();
    //star：1 点赞，2 取消点赞
    if (isSubmit) {
      object.put("star", 1);
    } else {
      object.put("star", 2);
    }
    object.put("type", 1);
    object.put("media_id", mediaId);
    //未指定路径时使用默认点赞接口
    if (TextUtils.isEmpty(starPath)) {
      if (isDatura) {
        starPath = "/guzzle/v1/star";
      } else {
        starPath = "/peony/v1/star";
      }
    }
    CloudBlobRequest.getInstance().postJsonData(starPath, object.toJSONString(), String.class,
        new ChannelTaskCallback(repository, repository.context, callback));
  }
}
