/*
 * Builds comment requests on top of a shared CommentRequest and sends them through
 * CloudBlobRequest. Each request is paired with a callback that holds this presenter, and a row
 * position where one is needed. An empty path falls back to a guzzle or peony endpoint chosen by
 * useGuzzle. loadComments fetches a page, loadReplies fetches replies under a parent row, and
 * starComment posts a star toggle.
 */
package com.drabetro.client.ui.comment;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.common.mvp.DialogCallback;
import comment.ui.CommentActionCallback;
import comment.ui.CommentDetailCallback;
import comment.ui.CommentDetailView;
import comment.ui.CallbackOnlyRequest;
import comment.ui.CommentPagedDetailCallback;
import comment.ui.CommentRequest;
import comment.ui.CallbackOnlyRequestAlt;
import comment.ui.TaskTipRequest;
import app.util.CommonUtils;

import java.io.File;

public class CommentPresenter implements CommentContract.ICommentPresenter {
    public CommentDetailView view;
    public CommentRequest model;

    public CommentPresenter(Context context) {
        // CommentRequest.instance is created once and shared with CommentReplyPresenter, so the
        // first context given is the one it keeps.
        if (CommentRequest.instance == null) {
            CommentRequest.instance = new CommentRequest(context);
        }
        model = CommentRequest.instance;
    }

    @Override
    public void attachView(DialogCallback callback) {
        this.view = (CommentDetailView) callback;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void loadComments(String commentPath, boolean useGuzzle, String contentId, int pageNum, int pageSize) {
        CommentRequest request = model;
        CommentDetailCallback callback = new CommentDetailCallback(this);
        // Only paging goes in the query; the content id travels in the path.
        Params params = CommonUtils.createParams("pageindex", pageNum, "pagesize", pageSize);
        if (TextUtils.isEmpty(commentPath)) {
            commentPath = useGuzzle ? "/guzzle/v1/comment" : "/peony/v1/comment";
        }
        // For example, contentId "42" on the peony fallback gives "/peony/v1/comment/42".
        CloudBlobRequest.getInstance().getData(CommonUtils.concatThree(commentPath, "/", contentId), params, String.class,
                new CallbackOnlyRequest(request, request.context, callback));
    }

    @Override
    public void starComment(String starPath, boolean useGuzzle, boolean isStar, String commentId, String sourceId, int position) {
        CommentRequest request = model;
        CommentActionCallback callback = new CommentActionCallback(this, position);
        JSONObject object = new JSONObject();
        // 1 stars the comment, 2 removes the star
        object.put("star", isStar ? 1 : 2);
        object.put("type", 2);
        object.put("comment_id", commentId);
        object.put("media_id", sourceId);
        if (TextUtils.isEmpty(starPath)) {
            starPath = useGuzzle ? "/guzzle/v1/star" : "/peony/v1/star";
        }
        // The star request is posted as a JSON body, and the outcome goes to the callback together
        // with the row position.
        CloudBlobRequest.getInstance().postJsonData(starPath, object.toJSONString(), String.class,
                new TaskTipRequest(request, request.context, callback));
    }

    @Override
    public void loadReplies(String commentPath, boolean useGuzzle, String parentId, String contentId, int pageNum,
                            int pageSize, int position) {
        CommentRequest request = model;
        // The position lets showPageComments insert the replies under the right row.
        CommentPagedDetailCallback callback = new CommentPagedDetailCallback(this, position);
        if (TextUtils.isEmpty(commentPath)) {
            commentPath = useGuzzle ? "/guzzle/v1/comment" : "/peony/v1/comment";
        }
        // File.separatorChar is '/' on Android, so this gives commentPath/parentId/contentId.
        StringBuilder builder = new StringBuilder(commentPath).append(File.separatorChar).append(parentId)
                .append(File.separatorChar).append(contentId);
        Params params = new Params();
        params.put("pageindex", pageNum);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData(builder.toString(), params, String.class,
                new CallbackOnlyRequestAlt(request, request.context, callback));
    }
}
