/*
 * Sends collect, follow, like, delete, video-creation and report requests, and fetches work and
 * content lists, through the shared CloudBlobRequest. Each request wraps its reply in an anonymous
 * NetSubscriber, which hands the raw response string or the failure message to the caller's
 * ResultCallback. Collect, follow and media-like replies whose JSON code is 0 are also posted on
 * the default EventBus as CollectEvent, AttentionEvent or LikeEvent. Collect, follow and like
 * successes also go to TaskTipHelper. Every subscriber is built with the context held by this
 * instance.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import app.util.CommonUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.utils.TaskTipHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class CollectionService {
    public static final String TAG = "e";
    /**
     * Created by getInstance on first use and shared from then on. It keeps the context that the
     * first caller passed.
     */
    public static CollectionService instance;
    public final Context context;

    /**
     * The success string and the failure message both arrive here, so an implementation tells them
     * apart only by their content.
     */
    public interface ResultCallback {
        void onResult(String result);
    }

    public CollectionService(Context context) {
        this.context = context;
    }

    /**
     * Builds the instance on the first call only. Later calls ignore their context argument.
     */
    public static CollectionService getInstance(Context context) {
        if (instance == null) {
            instance = new CollectionService(context);
        }
        return instance;
    }

    /**
     * add true sends type add and false sends del, with the content id as cid.
     */
    public void postCollect(String path, boolean guzzle, final boolean add, final String id, final ResultCallback callback) {
        JSONObject json = new JSONObject();
        if (add) {
            json.put("type", "add");
        } else {
            json.put("type", "del");
        }
        json.put("cid", id);
        // A null or empty path picks a default from guzzle: null with guzzle true gives
        // /guzzle/v1/collection, and "" with guzzle false gives /peony/v1/collection. A non-empty
        // path is used as given.
        String url = TextUtils.isEmpty(path) ? guzzle ? "/guzzle/v1/collection" : "/peony/v1/collection" : path;
        CloudBlobRequest request = CloudBlobRequest.getInstance();
        String jsonString = json.toJSONString();
        NetSubscriber subscriber = new NetSubscriber(this.context) {
            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }

            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                // The CollectEvent is posted before the caller's callback runs, so event
                // subscribers see the new state first. If the reply is not valid JSON, the parse
                // throws and the callback is never reached.
                CollectionService.this.handlerCollect(result, add, id);
                callback.onResult(result);
                TaskTipHelper.TaskResult(CollectionService.this.context, result);
            }
        };
        request.postData(url, jsonString, id, String.class, subscriber);
    }

    /**
     * Only code 0 counts as success. fastjson's getIntValue also returns 0 when the code field is
     * missing, so such a reply posts the event too.
     */
    private void handlerCollect(String result, boolean add, String id) {
        if (JSON.parseObject(result).getIntValue("code") == 0) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvent(id, add));
        }
    }

    /**
     * Posts the post id to the delete endpoint and forwards the reply or the failure unchanged. No
     * event or task tip follows.
     */
    public void deletePost(String postId, final ResultCallback result) {
        JSONObject json = new JSONObject();
        json.put("post_id", postId);
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v1/mp/content/delete", json.toJSONString(), String.class, new NetSubscriber(context) {
            @Override
            public void onFailure(String message) {
                result.onResult(message);
            }

            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                result.onResult(response);
            }
        });
    }

    /**
     * The body carries only type. The target id goes to postData as a separate argument, and an
     * empty path falls back to the guzzle follow endpoint.
     */
    public void followUser(String path, final int type, final String id, final ResultCallback callback) {
        JSONObject json = new JSONObject();
        json.put("type", type);
        String url = TextUtils.isEmpty(path) ? "/guzzle/v1/mp/follow" : path;
        CloudBlobRequest.getInstance().postData(url, json.toJSONString(), id, String.class, new NetSubscriber(this.context) {
            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                CollectionService.this.handlerFollow(result, type, id);
                callback.onResult(result);
                // Follow replies go to TaskListResult, while collect and like replies go to
                // TaskResult.
                TaskTipHelper.TaskListResult(CollectionService.this.context, result);
            }

            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }
        });
    }

    private void handlerFollow(String result, int type, String id) {
        if (JSON.parseObject(result).getIntValue("code") == 0) {
            // Type 0 maps to true in AttentionEvent and any other type maps to false: type 0 gives
            // true, type 1 gives false.
            org.greenrobot.eventbus.EventBus.getDefault().post(new AttentionEvent(id, type == 0));
        }
    }

    /**
     * Pages through an mp account's works. createParams supplies pageindex and pagesize,
     * content_type and work_type are added, and CommonUtils.concatTwo joins the mp id onto the
     * info path.
     */
    public void getWorks(String workType, String contentType, String mpId, int pageIndex, int pageSize, final ResultCallback result) {
        Params params = CommonUtils.createParams("pageindex", pageIndex, "pagesize", pageSize);
        params.put("content_type", contentType);
        params.put("work_type", workType);
        CloudBlobRequest.getInstance().getData(CommonUtils.concatTwo("/guzzle/v1/mp/info/", mpId), params, String.class, new NetSubscriber(context) {
            @Override
            public void onFailure(String message) {
                result.onResult(message);
            }

            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                result.onResult(response);
            }
        });
    }

    /**
     * Uses the same paging parameters plus status and work_type against a fixed content path.
     * Replies are forwarded unchanged.
     */
    public void getContentList(String workType, String status, int pageIndex, int pageSize, final ResultCallback result) {
        Params params = CommonUtils.createParams("pageindex", pageIndex, "pagesize", pageSize);
        params.put("status", status);
        params.put("work_type", workType);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/content", params, String.class, new NetSubscriber(this.context) {
            @Override
            public void onFailure(String message) {
                result.onResult(message);
            }

            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                result.onResult(response);
            }
        });
    }

    public void postStar(String path, boolean guzzle, final boolean star, final boolean isComment, final String id, final ResultCallback callback) {
        JSONObject json = new JSONObject();
        // star true sends 1 and false sends 2.
        if (star) {
            json.put("star", 1);
        } else {
            json.put("star", 2);
        }
        // A comment like sends type 2 with comment_id, and a media like sends type 1 with
        // media_id. The same id therefore fills a different key in each case.
        if (isComment) {
            json.put("type", 2);
            json.put("comment_id", id);
        } else {
            json.put("type", 1);
            json.put("media_id", id);
        }
        String url = TextUtils.isEmpty(path) ? guzzle ? "/guzzle/v1/star" : "/peony/v1/star" : path;
        CloudBlobRequest request = CloudBlobRequest.getInstance();
        String jsonString = json.toJSONString();
        NetSubscriber subscriber = new NetSubscriber(this.context) {
            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }

            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                // Only media likes are posted as LikeEvent. Comment likes still reach the callback
                // and the task tip.
                if (!isComment) {
                    CollectionService.this.handlerStar(result, star, id);
                }
                callback.onResult(result);
                TaskTipHelper.TaskResult(CollectionService.this.context, result);
            }
        };
        // Unlike postCollect, the id travels only inside the JSON body here, sent with
        // postJsonData.
        request.postJsonData(url, jsonString, String.class, subscriber);
    }

    private void handlerStar(String result, boolean star, String id) {
        if (JSON.parseObject(result).getIntValue("code") == 0) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new LikeEvent(id, star));
        }
    }

    public void createVideo(BlogReleaseEntity blogReleaseEntity, final ResultCallback callback) {
        JSONObject json = new JSONObject();
        // post_id is added only when it is non-empty. A new video therefore sends no post_id.
        if (!TextUtils.isEmpty(blogReleaseEntity.postId)) {
            json.put("post_id", blogReleaseEntity.postId);
        }
        json.put("title", blogReleaseEntity.title);
        json.put("topic_id", blogReleaseEntity.topicIds);
        json.put("category_id", blogReleaseEntity.categoryId);
        json.put("contents", blogReleaseEntity.contents);
        // series is always svideo for this request.
        json.put("series", "svideo");
        json.put("origin", blogReleaseEntity.isOrigin);
        json.put("object_key", blogReleaseEntity.videoUrl);
        json.put("thumbnail", blogReleaseEntity.thumbnail);
        json.put("duration", blogReleaseEntity.duration);
        json.put("scale", blogReleaseEntity.scale);
        json.put("orientation", blogReleaseEntity.orientation);
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v1/video/create", json.toJSONString(), String.class, new NetSubscriber(this.context) {
            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }

            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                callback.onResult(result);
            }
        });
    }

    /**
     * An empty path is replaced by the guzzle or peony report endpoint, and a given path is kept.
     * Replies are forwarded with no event or task tip.
     */
    public void reportContent(String path, boolean guzzle, int reportType, String reportId, final ResultCallback result) {
        JSONObject json = new JSONObject();
        json.put("report_id", reportId);
        json.put("report_type", reportType);
        if (TextUtils.isEmpty(path)) {
            path = guzzle ? "/guzzle/v1/system/report" : "/peony/v1/system/report";
        }
        CloudBlobRequest.getInstance().postJsonData(path, json.toJSONString(), String.class, new NetSubscriber(this.context) {
            @Override
            public void onFailure(String message) {
                result.onResult(message);
            }

            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                result.onResult(response);
            }
        });
    }
}
