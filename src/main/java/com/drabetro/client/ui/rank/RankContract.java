/*
 * Declares the rank presenter: it loads one rank list by a type string and follows a user,
 * reporting to a RankView.
 */
package com.drabetro.client.ui.rank;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.rank.listener.RankView;

public interface RankContract {

public interface IRankPresenter extends IBasePresenter<RankView> {
  void loadRankList(String rankType);
  /**
   * followType is an int code passed together with the user id.
   */
  void followUser(int followType, String mpUserId);
  /**
   * When the presenter is registered as a lifecycle observer, this runs on the owner's ON_DESTROY.
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void detachView(LifecycleOwner owner);
}
}
