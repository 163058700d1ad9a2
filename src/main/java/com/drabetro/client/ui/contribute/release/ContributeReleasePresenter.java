/*
 * Turns a ContributeReleaseEntity into JSON requests sent through CloudBlobRequest. It creates or
 * updates a draft, or publishes the post as content or as a short video. Each request gets a
 * result callback built around this presenter, which is wrapped in a callback tied to one of two
 * shared holders: CallbackHolder for drafts, ListApi for publishing. The constructor creates those
 * shared instances lazily. The ReleaseView is kept from attachView until detachView; the publish
 * methods need it attached, while the draft and topic methods do not.
 */
package com.drabetro.client.ui.contribute.release;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.api.CallbackHolder;
import app.api.ContentClient;
import app.api.DetailResultCallback;
import app.api.FeedResultCallback;
import app.api.ListApi;
import app.api.ListResultSubscriber;
import app.api.ListSubscriber;
import app.common.mvp.DialogCallback;
import app.contribute.release.DraftUpdateCallback;
import app.contribute.release.DraftCreateCallback;
import app.contribute.release.IContributeReleasePresenter;
import app.contribute.release.ContentPublishCallback;
import app.contribute.release.VideoPublishCallback;
import app.contribute.release.ReleaseView;
import app.contribute.release.TopicListCallback;

public class ContributeReleasePresenter implements IContributeReleasePresenter {
    public Context context;
    /**
     * dataManager serves only the topic list; the draft and publish requests go straight through
     * CloudBlobRequest.
     */
    public ContentClient dataManager;
    public ListApi contentManager;
    public CallbackHolder draftManager;
    public ReleaseView view;


    public ContributeReleasePresenter(Context context) {
        this.context = context;
        dataManager = ContentClient.getInstance(context);
        // Shared singletons are built by whichever presenter is created first, using that
        // presenter's context. Later presenters reuse the same instance, and their own context is
        // not passed to it.
        if (ListApi.instance == null) {
            ListApi.instance = new ListApi(context);
        }
        contentManager = ListApi.instance;
        if (CallbackHolder.instance == null) {
            CallbackHolder.instance = new CallbackHolder(context);
        }
        draftManager = CallbackHolder.instance;
    }

    @Override
    public void attachView(DialogCallback view) {
        // The passed view must implement ReleaseView, or this cast throws ClassCastException.
        this.view = (ReleaseView) view;
    }


    @Override
    public void detachView(LifecycleOwner owner) {
        // After this, publishContent and publishVideo return without sending anything. Callbacks
        // created before detach still hold a reference to this presenter.
        view = null;
    }

    @Override
    public void loadTopics(int pageIndex, int pageSize, String keywords,
            boolean top, int topicId) {
        // Results arrive through a TopicListCallback that holds this presenter. Paging and
        // filtering are left to dataManager.
        dataManager.loadTopics(pageIndex, pageSize, keywords, top,
                new TopicListCallback(this));
    }


    /**
     * Sends the payload-based draft fields through putData together with entity.getId().
     * createDraft posts the same eight fields to the same path without an id.
     */
    @Override
    public void updateDraft(ContributeReleaseEntity entity) {
        DraftUpdateCallback callback = new DraftUpdateCallback(this);
        JSONObject object = new JSONObject();
        object.put("title", entity.getTitle());
        object.put("series", entity.getSeries());
        object.put("topic_id", entity.getTopic_id());
        object.put("topic_alias", entity.getTopic_alias());
        object.put("brief", entity.getBrief());
        object.put("payload", entity.getPayLoad());
        object.put("thumbnail", entity.getThumbnail());
        object.put("style", entity.getStyle());
        // The draft is sent to the same path as in createDraft, with entity.getId() as an extra
        // argument. The response is read as a String and handed to DraftUpdateCallback through
        // DetailResultCallback, built on the shared draftManager and its context.
        CloudBlobRequest.getInstance()
                .putData("/guzzle/v1/content/draft", object.toJSONString(), entity.getId(), String.class,
                        new DetailResultCallback(draftManager, draftManager.context, callback));
    }

    @Override
    public void createDraft(ContributeReleaseEntity entity) {
        DraftCreateCallback callback = new DraftCreateCallback(this);
        JSONObject object = new JSONObject();
        object.put("title", entity.getTitle());
        object.put("series", entity.getSeries());
        object.put("topic_id", entity.getTopic_id());
        object.put("topic_alias", entity.getTopic_alias());
        object.put("brief", entity.getBrief());
        object.put("payload", entity.getPayLoad());
        object.put("thumbnail", entity.getThumbnail());
        object.put("style", entity.getStyle());
        // The response is read as a String and reaches DraftCreateCallback through
        // FeedResultCallback, built on draftManager.
        CloudBlobRequest.getInstance()
                .postJsonData("/guzzle/v1/content/draft", object.toJSONString(), String.class,
                        new FeedResultCallback(draftManager, draftManager.context, callback));
    }

    /**
     * Unlike updateDraft and createDraft, this sends nothing at all while no view is
     * attached. If a view is attached, onConfirm runs before the request is started.
     */
    @Override
    public void publishContent(ContributeReleaseEntity entity) {
        if (view == null) {
            return;
        }
        view.onConfirm();
        ContentPublishCallback callback = new ContentPublishCallback(this);
        JSONObject object = new JSONObject();
        object.put("title", entity.getTitle());
        // Publishing sends post_id and contents in place of the draft's payload and style fields;
        // title, topic, thumbnail, brief and series are carried over.
        object.put("post_id", entity.getPost_id());
        object.put("topic_id", entity.getTopic_id());
        object.put("topic_alias", entity.getTopic_alias());
        object.put("contents", entity.getContents());
        object.put("thumbnail", entity.getThumbnail());
        object.put("brief", entity.getBrief());
        object.put("series", entity.getSeries());
        // The result reaches ContentPublishCallback through a ListResultSubscriber on the shared
        // ListApi instance and its context.
        CloudBlobRequest.getInstance()
                .postJsonData("/guzzle/v1/mp/content", object.toJSONString(), String.class,
                        new ListResultSubscriber(contentManager, contentManager.context, callback));
    }

    /**
     * Posts to the video create path, which also needs object_key and duration. The view-null
     * guard and the onConfirm call follow the same rule as publishContent.
     */
    @Override
    public void publishVideo(ContributeReleaseEntity entity) {
        if (view == null) {
            return;
        }
        view.onConfirm();
        VideoPublishCallback callback = new VideoPublishCallback(this);
        JSONObject object = new JSONObject();
        object.put("title", entity.getTitle());
        object.put("post_id", entity.getPost_id());
        object.put("topic_id", entity.getTopic_id());
        object.put("topic_alias", entity.getTopic_alias());
        object.put("contents", entity.getContents());
        object.put("thumbnail", entity.getThumbnail());
        object.put("object_key", entity.getObject_key());
        // Series is always "svideo" here, whatever the entity's own series holds.
        object.put("series", "svideo");
        object.put("duration", entity.getDuration());
        // Unlike publishContent, the video result goes through a ListSubscriber, not a
        // ListResultSubscriber, on the same ListApi instance.
        CloudBlobRequest.getInstance()
                .postJsonData("/guzzle/v1/video/create", object.toJSONString(), String.class,
                        new ListSubscriber(contentManager, contentManager.context, callback));
    }

}
