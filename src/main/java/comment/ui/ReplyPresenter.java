/*
 * Presenter contract for sending a reply, taking the endpoint path, target ids, reply type, text
 * and a picture argument. detachView is bound to the owner's ON_DESTROY lifecycle event.
 */
package comment.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface ReplyPresenter extends IBasePresenter<ReplyView> {
    void submitReply(String apiPath, boolean isMp, String contentId, String replyId, int replyType, String content, String pic);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
