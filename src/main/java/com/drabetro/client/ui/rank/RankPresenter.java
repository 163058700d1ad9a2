/*
 * Fetches ranking lists and sends follow requests for the ranking screens. The view is set by
 * attachView and cleared by detachView, and followUser calls view.onConfirm, so attachView must
 * come before followUser. The ServiceContextHolder instance is created on first use and reused by
 * later presenters. loadRankList posts the type to the ranking endpoint and passes the string
 * response to a callback chain built around this presenter.
 */
package com.drabetro.client.ui.rank;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.CollectionService;
import app.api.ServiceContextHolder;
import app.common.mvp.DialogCallback;
import app.rank.listener.RankPresenterListener;
import app.rank.listener.RankResultCallback;
import app.rank.listener.RankView;

/**
 * @Description: 排行榜的Presenter
 */
public class RankPresenter implements RankContract.IRankPresenter {

  public ServiceContextHolder repository;
  public RankView view;
  public Context context;

  public RankPresenter(Context context) {
    this.context = context;
    // Creates the shared holder only once; later presenters reuse it along with the context it was
    // first built with.
    if (ServiceContextHolder.instance == null) {
      ServiceContextHolder.instance = new ServiceContextHolder(context);
    }
    repository = ServiceContextHolder.instance;
  }

  @Override
  public void loadRankList(String rankType) {
    RankPresenterListener callback = new RankPresenterListener(this);
    Params params = new Params();
    params.put("type", rankType);
    // The response is requested as a raw String; the outer callback carries the repository and its
    // context, and the inner RankPresenterListener links back to this presenter.
    CloudBlobRequest.getInstance().getData("/guzzle/v1/rankinglist", params, String.class, new app.api.RankResultCallback(repository, repository.context, callback));
  }

  @Override
  public void followUser(int followType, String mpUserId) {
    view.onConfirm();
    CollectionService.getInstance(context).followUser("", followType, mpUserId, new RankResultCallback(this, followType));
  }

  @Override
  public void attachView(DialogCallback dialogCallback) {
    this.view = (RankView) dialogCallback;
  }

  @Override
  public void detachView(LifecycleOwner owner) {
    this.view = null;
  }

  /**
   * Receives the raw ranking response together with a success flag.
   */
  public interface PresenterCallback {
    void onRankListResponse(boolean success, String response);
  }
}
