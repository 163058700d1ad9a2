/*
 * Stand-in backend: search (hot words, the result categories, one category's results by keyword)
 * and the ranking lists (hot posts, media accounts by fans, topics by works), all from the store.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class SearchRoutes {
    /** Content types a hot list shows. */
    static final List<String> HOT_TYPES = List.of("article", "video", "svideo", "image", "audio");

    static void register(BackendServer server) {
        JSONObject db = server.db;
        server.route("GET", "/peony/v1/search/hot-words", call -> {
            JSONObject data = new JSONObject(true);
            data.put("words", db.getJSONObject("search").getJSONArray("hot_words"));
            return data;
        });
        // Without a content_type: the categories. "mp" finds accounts by name, "task" topics by
        // name, "all" posts by title, any other key the posts of that content type.
        server.route("GET", "/{svc}/v1/search", call -> {
            String type = call.param("content_type");
            String keyword = call.param("keyword") == null ? "" : call.param("keyword");
            if (type == null || type.isEmpty()) {
                JSONObject data = new JSONObject(true);
                data.put("category", db.getJSONObject("search").getJSONArray("categories"));
                return data;
            }
            List<JSONObject> found = new ArrayList<>();
            if ("mp".equals(type)) {
                for (Object o : db.getJSONArray("mps")) {
                    JSONObject mp = (JSONObject) o;
                    if (mp.getString("name").contains(keyword)) {
                        found.add(account(db, mp, call.userId));
                    }
                }
                return BackendServer.page(found, "follow_mps", call);
            }
            if ("task".equals(type)) {
                for (Object o : db.getJSONArray("topics")) {
                    if (((JSONObject) o).getString("alias").contains(keyword)) {
                        found.add((JSONObject) o);
                    }
                }
                return BackendServer.page(found, "topics", call);
            }
            for (Object o : db.getJSONArray("posts")) {
                JSONObject post = (JSONObject) o;
                if (post.getString("title").contains(keyword) && ("all".equals(type) || type.equals(post.getString("content_type")))) {
                    JSONObject item = NewsRoutes.forUser(db, post, call.userId);
                    ShortVideoRoutes.onThisServer(item, post, call);
                    found.add(item);
                }
            }
            return BackendServer.page(found, "svideo".equals(type) ? "contents" : "result", call);
        });
        // type 0: the most liked posts; 1: accounts by fans; 2: topics by works.
        server.route("GET", "/guzzle/v1/rankinglist", call -> {
            List<JSONObject> records = new ArrayList<>();
            String type = call.param("type");
            if ("0".equals(type)) {
                for (Object o : db.getJSONArray("posts")) {
                    JSONObject post = (JSONObject) o;
                    if (HOT_TYPES.contains(post.getString("content_type"))) {
                        records.add(NewsRoutes.forUser(db, post, call.userId));
                    }
                }
                records.sort(Comparator.comparingInt((JSONObject post) -> post.getIntValue("like_count")).reversed());
            } else if ("1".equals(type)) {
                for (Object o : db.getJSONArray("mps")) {
                    records.add(account(db, (JSONObject) o, call.userId));
                }
                records.sort(Comparator.comparingInt((JSONObject mp) -> mp.getIntValue("fans")).reversed());
            } else {
                for (Object o : db.getJSONArray("topics")) {
                    records.add((JSONObject) o);
                }
                records.sort(Comparator.comparingInt((JSONObject topic) -> topic.getIntValue("count")).reversed());
            }
            JSONObject data = new JSONObject(true);
            data.put("count", Math.min(records.size(), 10));
            data.put("records", new JSONArray(new ArrayList<Object>(records.subList(0, Math.min(records.size(), 10)))));
            return data;
        });
    }

    /** The account as this user sees it. */
    static JSONObject account(JSONObject db, JSONObject mp, String userId) {
        JSONObject follow = new JSONObject(true);
        follow.put("user_id", userId);
        follow.put("mp_id", mp.getString("id"));
        JSONObject account = new JSONObject(true);
        account.put("mp_user_id", mp.getString("id"));
        account.put("mp_name", mp.getString("name"));
        account.put("mp_logo", mp.getString("logo"));
        account.put("fans", mp.getIntValue("fans"));
        // The reporter's score, the points of the user who runs the account; an account that no
        // user runs has none (the app then offers to follow it).
        JSONObject owner = NewsRoutes.find(db.getJSONArray("users"), "mp_user_id", mp.getString("id"));
        if (owner != null) {
            account.put("integral", owner.getIntValue("integral"));
        }
        account.put("is_follow", db.getJSONArray("follows").contains(follow));
        return account;
    }
}
