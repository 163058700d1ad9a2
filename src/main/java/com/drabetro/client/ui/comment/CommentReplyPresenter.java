/*
 * Submits a comment or reply as a JSON body through the shared CommentRequest. The result goes to
 * a ReplyResultCallback bound to this presenter, which the attached ReplyView can receive.
 */
package com.drabetro.client.ui.comment;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.common.mvp.DialogCallback;
import comment.ui.CommentRequest;
import comment.ui.TaskTipRequestAlt;
import comment.ui.ReplyPresenter;
import comment.ui.ReplyResultCallback;
import comment.ui.ReplyView;

public class CommentReplyPresenter implements ReplyPresenter {
    public ReplyView view;
    public Context context;
    public CommentRequest model;

    /**
     * Shares the same lazily created CommentRequest instance as CommentPresenter.
     */
    public CommentReplyPresenter(Context context) {
        this.context = context;
        if (CommentRequest.instance == null) {
            CommentRequest.instance = new CommentRequest(context);
        }
        model = CommentRequest.instance;
    }

    @Override
    public void attachView(DialogCallback callback) {
        this.view = (ReplyView) callback;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void submitReply(String commentPath, boolean useGuzzle, String contentId, String parentId, int commentType,
                            String content, String extra) {
        CommentRequest request = model;
        ReplyResultCallback callback = new ReplyResultCallback(this);
        JSONObject object = new JSONObject();
        // Without a parent id, the body carries no parent_id key, so the post is not tied to a
        // parent comment.
        if (!TextUtils.isEmpty(parentId)) {
            object.put("parent_id", parentId);
        }
        if (!TextUtils.isEmpty(null)) {
            object.put("content_type", null);
        }
        // The comment type and text are always sent, even when the text is empty or null.
        object.put("comment_type", Integer.valueOf(commentType));
        object.put("content", content);
        // An empty path falls back to the guzzle or peony comment endpoint, chosen by useGuzzle.
        if (TextUtils.isEmpty(commentPath)) {
            commentPath = useGuzzle ? "/guzzle/v1/comment" : "/peony/v1/comment";
        }
        // contentId is passed to postData as its own argument, not appended to the path as
        // loadComments does.
        CloudBlobRequest.getInstance().postData(commentPath, object.toJSONString(), contentId, String.class,
                new TaskTipRequestAlt(request, request.context, callback));
    }
}
