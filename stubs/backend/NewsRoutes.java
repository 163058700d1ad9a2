/*
 * Stand-in backend: the news feed's endpoints (content lists by channel, likes, following media
 * accounts).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class NewsRoutes {

    static void register(BackendServer server) {
        JSONObject db = server.db;
        server.route("GET", "/{svc}/v1/content", call -> {
            if (call.param("catalog_id") != null) {
                return ReporterRoutes.selected(db, call);
            }
            String gid = call.param("gid");
            List<JSONObject> posts = new ArrayList<>();
            for (Object o : db.getJSONArray("posts")) {
                JSONObject post = (JSONObject) o;
                if (gid == null || gid.equals(post.getString("gid"))) {
                    JSONObject item = forUser(db, post, call.userId);
                    ShortVideoRoutes.onThisServer(item, post, call);
                    if (post.containsKey("rank_list")) {
                        // The ranking card's reporters as they stand now.
                        JSONArray ranked = new JSONArray();
                        for (Object record : post.getJSONArray("rank_list")) {
                            JSONObject mp = find(db.getJSONArray("mps"), "id", ((JSONObject) record).getString("mp_user_id"));
                            ranked.add(SearchRoutes.account(db, mp, call.userId));
                        }
                        item.put("rank_list", ranked);
                    }
                    posts.add(item);
                }
            }
            posts.sort(Comparator.comparingLong((JSONObject post) -> post.getLongValue("publish_at")).reversed());
            JSONObject page = BackendServer.page(posts, "posts", call);
            FeedRoutes.decorate(db, gid, call, page);
            return page;
        });
        server.route("POST", "/{svc}/v1/star", call -> {
            String userId = call.user().getString("user_id");
            int type = call.intParam("type", 1);
            String targetId = call.param(type == 2 ? "comment_id" : "media_id");
            JSONObject target = find(db.getJSONArray(type == 2 ? "comments" : "posts"), "id", targetId);
            if (target == null) {
                throw new BackendServer.ApiError(10008, "内容不存在或已删除");
            }
            JSONObject star = new JSONObject(true);
            star.put("user_id", userId);
            star.put("type", type);
            star.put("target_id", targetId);
            JSONArray stars = db.getJSONArray("stars");
            boolean had = stars.contains(star);
            if (call.intParam("star", 1) == 1 && !had) {
                stars.add(star);
                target.put("like_count", target.getIntValue("like_count") + 1);
            } else if (call.intParam("star", 1) == 2 && had) {
                stars.remove(star);
                target.put("like_count", target.getIntValue("like_count") - 1);
            }
            JSONObject data = new JSONObject(true);
            data.put("like_count", target.getIntValue("like_count"));
            return data;
        });
        server.route("POST", "/{svc}/v1/mp/follow/{mpId}", call -> {
            String userId = call.user().getString("user_id");
            JSONObject mp = find(db.getJSONArray("mps"), "id", call.var("mpId"));
            if (mp == null) {
                throw new BackendServer.ApiError(404, "账号不存在");
            }
            JSONObject follow = new JSONObject(true);
            follow.put("user_id", userId);
            follow.put("mp_id", mp.getString("id"));
            JSONArray follows = db.getJSONArray("follows");
            boolean had = follows.contains(follow);
            // type 0 follows, 1 unfollows
            if (call.intParam("type", 0) == 0 && !had) {
                follows.add(follow);
                mp.put("fans", mp.getIntValue("fans") + 1);
            } else if (call.intParam("type", 0) == 1 && had) {
                follows.remove(follow);
                mp.put("fans", mp.getIntValue("fans") - 1);
            }
            return new JSONArray();
        });
    }

    static JSONObject find(JSONArray items, String key, String value) {
        if (items != null && value != null) {
            for (Object o : items) {
                if (value.equals(((JSONObject) o).getString(key))) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    /** A copy of the post with this user's like and follow state. */
    static JSONObject forUser(JSONObject db, JSONObject post, String userId) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(post);
        copy.put("post_id", post.getString("id"));
        boolean liked = false;
        for (Object o : db.getJSONArray("stars")) {
            JSONObject star = (JSONObject) o;
            liked |= star.getIntValue("type") == 1 && star.getString("user_id").equals(userId)
                    && star.getString("target_id").equals(post.getString("id"));
        }
        JSONObject follow = new JSONObject(true);
        follow.put("user_id", userId);
        follow.put("mp_id", post.getString("mp_user_id"));
        copy.put("is_liked", liked);
        copy.put("is_follow", db.getJSONArray("follows").contains(follow));
        return copy;
    }
}
