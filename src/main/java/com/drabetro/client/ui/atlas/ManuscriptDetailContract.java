/*
 * Declares the presenter for the manuscript detail screen: it loads the detail, collects and
 * stars. Each call takes a path that may be empty, a flag choosing the endpoint kind and an id.
 */
package com.drabetro.client.ui.atlas;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.atlas.ManuscriptDetailView;

public interface ManuscriptDetailContract {

/**
 * Typed to ManuscriptDetailView; detachView is declared again only to add the lifecycle
 * annotation.
 */
public interface IManuscriptDetailPresenter extends IBasePresenter<ManuscriptDetailView> {

  /**
   * makuscriptSource receives DetailParams.contentType from the activities.
   */
  void loadDetail(String contentPath, boolean isMp, String postId, String makuscriptSource);

  /**
   * 收藏或取消收藏
   * @param unlikePath 收藏接口的Path，为空时使用默认路径
   * @param isSubmit true 为收藏，false 为取消收藏
   */
  void setCollection(String unlikePath, boolean isDatura, boolean isSubmit, String id);

  /**
   * isSubmit true stars and false unstars. An empty starPath falls back to a default endpoint
   * chosen by isDatura.
   */
  void setStar(String starPath, boolean isDatura, boolean isSubmit, String mediaId);

  /**
   * Bound to ON_DESTROY so the view reference is dropped when the owner is destroyed.
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void detachView(LifecycleOwner lifecycleOwner);
}
}
