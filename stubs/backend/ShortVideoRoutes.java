/*
 * Stand-in backend: the short videos' endpoints (the recommended and topic lists, one content, views,
 * collecting, deleting one's own video, the modification notice) and the video files themselves.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ShortVideoRoutes {
    /** Size of each video file: enough for the player's cache to keep it. */
    static final int VIDEO_SIZE = 64 * 1024;

    static void register(BackendServer server) {
        JSONObject db = server.db;
        // Published short videos, newest (highest order) first: those of a topic (cid), or those
        // after last_id, the order of the video last watched; otherwise one page of all.
        server.route("GET", "/{svc}/v1/mp/followlist", call -> {
            List<JSONObject> videos = new ArrayList<>();
            for (Object o : db.getJSONArray("posts")) {
                JSONObject post = (JSONObject) o;
                String topic = (String) JSONPath.eval(post, "$.topic.topic_id");
                if ("svideo".equals(post.getString("content_type")) && post.getIntValue("status") == 1
                        && (call.param("cid") == null || call.param("cid").equals(topic))) {
                    videos.add(video(db, post, call));
                }
            }
            videos.sort(Comparator.comparingLong((JSONObject video) -> video.getLongValue("order")).reversed());
            String lastId = call.param("last_id");
            if (lastId != null) {
                videos.removeIf(video -> video.getLongValue("order") >= Long.parseLong(lastId));
                call.params.remove("pageindex");
            }
            JSONObject data = new JSONObject(true);
            data.put("contents", BackendServer.page(videos, "data", call));
            if ("2".equals(call.param("type"))) {
                TaskRoutes.topics(db, call, data);
            }
            ReporterRoutes.follows(db, call, data);
            return data;
        });
        server.route("GET", "/{svc}/v1/content/{postId}", call -> video(db, post(db, call.var("postId")), call));
        server.route("GET", "/{svc}/v1/stats/{postId}", call -> {
            JSONObject post = post(db, call.var("postId"));
            post.put("read_count", post.getIntValue("read_count") + 1);
            return new JSONObject();
        });
        server.route("POST", "/{svc}/v1/collection/{cid}", call -> {
            JSONObject post = post(db, call.var("cid"));
            JSONObject collection = new JSONObject(true);
            collection.put("user_id", call.user().getString("user_id"));
            collection.put("post_id", post.getString("id"));
            JSONArray collections = db.getJSONArray("collections");
            boolean had = collections.contains(collection);
            if ("add".equals(call.param("type")) && !had) {
                collections.add(collection);
                post.put("collect_count", post.getIntValue("collect_count") + 1);
            } else if ("del".equals(call.param("type")) && had) {
                collections.remove(collection);
                post.put("collect_count", post.getIntValue("collect_count") - 1);
            }
            return new JSONObject();
        });
        // Only the account that published a video may delete it.
        server.route("POST", "/guzzle/v1/mp/content/delete", call -> {
            JSONObject post = post(db, call.param("post_id"));
            if (!post.getString("mp_user_id").equals(call.user().getString("mp_user_id"))) {
                throw new BackendServer.ApiError(40300, "只能删除自己的作品");
            }
            db.getJSONArray("posts").remove(post);
            return "删除成功";
        });
        // The author has seen the notice about the review of the modification.
        server.route("POST", "/guzzle/v1/popupresult/cancel/{postId}", call -> {
            call.user();
            post(db, call.var("postId")).put("popup_result", 0);
            return new JSONObject();
        });
        server.route("GET", "/videos/{name}", call -> {
            for (Object o : db.getJSONArray("posts")) {
                JSONObject payload = ((JSONObject) o).getJSONObject("payload");
                if (payload != null && ("/videos/" + call.var("name")).equals(payload.getString("url"))) {
                    byte[] name = call.var("name").getBytes(StandardCharsets.UTF_8);
                    byte[] video = new byte[VIDEO_SIZE];
                    for (int i = 0; i < video.length; i++) {
                        video[i] = name[i % name.length];
                    }
                    return video;
                }
            }
            throw new BackendServer.ApiError(404, "文件不存在");
        });
    }

    static JSONObject post(JSONObject db, String postId) {
        JSONObject post = NewsRoutes.find(db.getJSONArray("posts"), "id", postId);
        if (post == null) {
            throw new BackendServer.ApiError(10008, "内容不存在或已删除");
        }
        return post;
    }

    /** A video file of the seed ("/videos/x.mp4") as an address on this server. */
    static void onThisServer(JSONObject video, JSONObject post, BackendServer.Call call) {
        Object file = JSONPath.eval(post, "$.payload.url");
        if (file instanceof String && ((String) file).startsWith("/videos/")) {
            JSONObject payload = new JSONObject(true);
            payload.putAll(post.getJSONObject("payload"));
            payload.put("url", "http://" + call.header("Host") + file);
            video.put("payload", payload);
        }
    }

    /** The post as this user sees it, its video file on this server. */
    static JSONObject video(JSONObject db, JSONObject post, BackendServer.Call call) {
        JSONObject video = NewsRoutes.forUser(db, post, call.userId);
        JSONObject collection = new JSONObject(true);
        collection.put("user_id", call.userId);
        collection.put("post_id", post.getString("id"));
        video.put("post_id", post.getString("id"));
        video.put("is_collect", db.getJSONArray("collections").contains(collection));
        video.put("is_datura", "datura".equals(call.var("svc")));
        // A video with no description has an empty one, which the player shows after the title.
        video.putIfAbsent("brief", "");
        onThisServer(video, post, call);
        // An article's body is its page on the H5 domain, this server.
        if ("article".equals(post.getString("content_type")) || "audio".equals(post.getString("content_type"))) {
            video.put("content_link", "http://" + call.header("Host") + "/davmu/article/" + post.getString("id"));
        }
        return video;
    }
}
