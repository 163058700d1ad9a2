/*
 * Declares the comment presenter. It pages top-level comments, stars one and pages the replies
 * under a parent. Each call takes an endpoint path, the useGuzzle switch and ids, and rows are
 * named by adapter position so results land in the right place in the list of a CommentDetailView.
 */
package com.drabetro.client.ui.comment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import comment.ui.CommentDetailView;

public interface CommentContract {

public interface ICommentPresenter extends IBasePresenter<CommentDetailView> {
    /**
     * An empty commentPath lets the presenter pick the guzzle or peony endpoint from useGuzzle.
     */
    void loadComments(String commentPath, boolean useGuzzle, String contentId, int pageNum, int pageSize);

    /**
     * position is the adapter row that the star result is applied to.
     */
    void starComment(String starPath, boolean useGuzzle, boolean isStar, String commentId, String sourceId, int position);

    /**
     * position is the row the replies are inserted after.
     */
    void loadReplies(String commentPath, boolean useGuzzle, String parentId, String contentId, int replyPageNum, int replyPageSize, int position);

    /**
     * Declared again to carry the ON_DESTROY binding.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
}
