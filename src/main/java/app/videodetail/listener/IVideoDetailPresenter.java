/*
 * Presenter contract for a video detail page, typed to VideoDetailView. It covers fetching the
 * detail, and liking and collecting by url with an isMp flag and a post id. Detaching is tied to
 * the owner's destroy event.
 */
package app.videodetail.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface IVideoDetailPresenter extends IBasePresenter<VideoDetailView> {
    void collectNews(String url, boolean isMp, boolean isCollect, String postId);

    void fetchDetail(String url, boolean isMp, String postId, String contentType);

    /**
     * Bound to ON_DESTROY, so if registered as an observer, detaching happens when the lifecycle
     * owner is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);

    void likeNews(String url, boolean isMp, boolean isLike, boolean isComment, String postId);
}
