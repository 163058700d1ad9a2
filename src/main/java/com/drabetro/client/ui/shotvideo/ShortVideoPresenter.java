/*
 * Drives the short-video screens. loadVideoList picks a service call from the DataType in
 * VideoParams. The other methods send login, content, follow, collect, like and delete requests.
 * Results arrive through callback objects, most of them constructed with this presenter, rather
 * than as return values. attachView stores the ShortVideoView and detachView clears it.
 * showModifyResult shows a dialog with an edit's review outcome, and confirming it calls
 * cancelPopupResult for that post.
 */
package com.drabetro.client.ui.shotvideo;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogModifyEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;
import app.api.OptionalListenerCallback;
import app.api.CollectionService;
import app.api.ContentClient;
import app.api.ContentQueryCallback;
import app.api.SearchService;
import app.common.mvp.DialogCallback;
import app.ui.dialog.CommonDialog;
import app.shortvideo.listeners.ActionResultCallback;
import app.shortvideo.listeners.BlogMainResultCallback;
import app.ui.shortvideo.BlogResultCallback;
import app.ui.shortvideo.ContentResultCallback;
import app.shortvideo.listeners.LikeResultCallback;
import app.shortvideo.listeners.MyHomePageResultCallback;
import app.shortvideo.listeners.PopupResultCallback;
import app.shortvideo.listeners.PositionedResultCallback;
import app.shortvideo.listeners.SearchResultCallback;
import app.shortvideo.listeners.ShortVideoLoginTokenCallback;
import app.ui.shortvideo.ShortVideoView;
import app.shortvideo.listeners.TaskDetailResultCallback;

public class ShortVideoPresenter implements ShortVideoContract.IShortViewPresenter {
    public final Context context;
    public ShortVideoView view;

    public ShortVideoPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadVideoList(VideoParams params) {
        // A null params loads nothing, and no callback is created.
        if (params == null) {
            return;
        }
        DataType dataType = params.dataType;
        // Only six DataType constants reach a request. SELECT_BLOG, or a null dataType, matches no
        // branch and loads nothing.
        if (dataType == DataType.BLOG) {
            CollectionService.getInstance(context).getWorks("-1", "svideo", params.blogId, params.pageNo, params.pageSize, new BlogMainResultCallback(this));
        } else if (dataType == DataType.PERSONAL_BLOG) {
            CollectionService.getInstance(context).getContentList("-1", params.status, params.pageNo, params.pageSize, new MyHomePageResultCallback(this));
        } else if (dataType == DataType.BLOG_SEARCH) {
            SearchService.getInstance(context).search(true, params.pageNo, params.pageSize, params.contentType, params.keyword, new SearchResultCallback(this));
        } else if (dataType == DataType.RECOMMEND_BLOG || dataType == DataType.NEWS_LIST) {
            // Resumes from the post id stored under last_post_id, replacing any lastId the caller
            // set. It is null when nothing is stored.
            params.lastId = SharedPreferencesHelper.getInstance(context).getKeyStringValue("last_post_id", null);
            // isDatura selects the datura follow-list path; otherwise an empty path is passed to
            // loadFollowList.
            ContentClient.getInstance(context).loadFollowList(params.isDatura ? "/datura/v1/mp/followlist" : "", params.pageNo, params.pageSize, params.type, null, -1, params.lastId, params.maxId, new TaskDetailResultCallback(this));
        } else if (dataType == DataType.TASK_ALL) {
            // TASK_ALL passes taskId and cType, with an empty lastId and a null maxId, unlike the
            // recommend branch.
            ContentClient.getInstance(context).loadFollowList(params.isDatura ? "/datura/v1/mp/followlist" : "", params.pageNo, params.pageSize, params.type, params.taskId, params.cType, "", null, new TaskDetailResultCallback(this));
        }
    }

    @Override
    public void login() {
        LoginHelper.login(context, new ShortVideoLoginTokenCallback(this));
    }

    @Override
    public void loadContent(String path, boolean isGuzzle, String shareUri) {
        CollectionService collectionService = CollectionService.getInstance(context);
        ContentResultCallback callback = new ContentResultCallback(this);
        // An empty Params is sent, so the share uri travels only in the path.
        Params params = new Params();
        // A null or empty path falls back to the guzzle or peony content base, and shareUri is
        // appended after a slash. For example, shareUri abc with isGuzzle false gives
        // /peony/v1/content/abc.
        if (TextUtils.isEmpty(path)) {
            if (isGuzzle) {
                path = "/guzzle/v1/content";
            } else {
                path = "/peony/v1/content";
            }
        }
        CloudBlobRequest.getInstance().getData(path + "/" + shareUri, params, String.class,
                new ContentQueryCallback(collectionService, collectionService.context, callback));
    }

    @Override
    public void followUser(String path, int followType, String userId) {
        // followType also goes to the callback along with this presenter.
        CollectionService.getInstance(context).followUser(path, followType, userId, new PositionedResultCallback(this, followType));
    }

    @Override
    public void collect(String path, boolean isMp, boolean isCollect, String postId) {
        CollectionService.getInstance(context).postCollect(path, isMp, isCollect, postId, new ActionResultCallback(this));
    }

    @Override
    public void like(String path, boolean isMp, boolean isLike, boolean isComment, String postId) {
        CollectionService.getInstance(context).postStar(path, isMp, isLike, isComment, postId, new LikeResultCallback(this));
    }

    @Override
    public void deleteWork(String postId) {
        CollectionService.getInstance(context).deletePost(postId, new BlogResultCallback(this));
    }

    @Override
    public void showModifyResult(BlogWorksEntity itemEntity) {
        // Nothing is shown once the view has been detached.
        if (view == null) {
            return;
        }
        BlogModifyEntity modifyEntity = itemEntity.modifyEntity;
        // A popupResult of 0 or a missing modify entity means there is nothing to report. Status 1
        // shows the approval text, status 2 shows the rejection text plus the reason, and any
        // other status shows nothing.
        if (0 == itemEntity.popupResult || modifyEntity == null) {
            return;
        }
        if (1 == modifyEntity.status) {
            CommonDialog commonDialog = new CommonDialog(context);
            // Only the right button is shown, and pressing it calls cancelPopupResult for this
            // item.
            commonDialog.leftHidden = true;
            commonDialog.hint = context.getString(R.string.modification_submitted_has_approved);
            commonDialog.rightColor = ContextCompat.getColor(context, R.color.themeColor);
            commonDialog.rightText = context.getString(R.string.i_see);
            commonDialog.confirmCallback = () -> cancelPopupResult(itemEntity);
            commonDialog.show();
        } else if (2 == modifyEntity.status) {
            CommonDialog commonDialog = new CommonDialog(context);
            commonDialog.leftHidden = true;
            // The rejection reason is appended straight after the resource text.
            commonDialog.hint = context.getString(R.string.modification_submitted_has_rejected) + modifyEntity.reason;
            commonDialog.rightColor = ContextCompat.getColor(context, R.color.themeColor);
            commonDialog.rightText = context.getString(R.string.i_see);
            commonDialog.confirmCallback = () -> cancelPopupResult(itemEntity);
            commonDialog.show();
        }
    }

    /**
     * Posts an empty JSON object to the cancel endpoint for the entity's post id. The result goes
     * to a PopupResultCallback holding the entity, not this presenter.
     */
    public final void cancelPopupResult(BlogWorksEntity entity) {
        CollectionService collectionService = CollectionService.getInstance(context);
        String postId = entity.postId;
        PopupResultCallback callback = new PopupResultCallback(entity);
        JSON json = new JSONObject();
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v1/popupresult/cancel/" + postId, json.toJSONString(), String.class,
                new OptionalListenerCallback(collectionService, collectionService.context, callback));
    }

    @Override
    public void attachView(DialogCallback view) {
        // The cast throws ClassCastException if the view given is not a ShortVideoView.
        this.view = (ShortVideoView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }
}
