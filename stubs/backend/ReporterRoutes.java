/*
 * Stand-in backend: reporters (the self-media service, /guzzle) and media accounts (/datura): their
 * categories and lists, a reporter's home page and works, one's own works with the works flag, and
 * the circle module's followed users (/circle). An account of the seed's "mps" belongs to /datura
 * when it is marked "datura", else to /guzzle; following goes through NewsRoutes' /mp/follow.
 * A work's review state is shown as the app counts it: 14 passed, 10 waiting, 13 rejected.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ReporterRoutes {

    static void register(BackendServer server) {
        JSONObject db = server.db;
        server.route("GET", "/{svc}/v1/mp/catalog", call -> {
            List<Object> catalogs = new ArrayList<>();
            for (Object o : db.getJSONArray("mp_catalogs")) {
                if (call.var("svc").equals(((JSONObject) o).getString("svc"))) {
                    catalogs.add(o);
                }
            }
            return BackendServer.page(catalogs, "catalogs", call);
        });
        // type 0: the signed-in reporter's own page; 1: the accounts followed; 2: all (recommended);
        // 3: those of one catalog.
        server.route("GET", "/{svc}/v1/mp", call -> {
            int type = call.intParam("type", 2);
            if (type == 0) {
                JSONObject user = PublishRoutes.reporter(call);
                return home(db, mp(db, user.getString("mp_user_id")), call, works(db, user.getString("mp_user_id"), false, call.userId));
            }
            String userId = type == 1 ? call.user().getString("user_id") : call.userId;
            List<JSONObject> accounts = new ArrayList<>();
            for (JSONObject mp : accounts(db, call.var("svc"))) {
                if (type == 1 && !followed(db, userId, mp.getString("id"))
                        || type == 3 && !mp.getString("catalog").equals(call.param("catalog"))) {
                    continue;
                }
                accounts.add(account(db, mp, userId));
            }
            return BackendServer.page(accounts, "follow_mps", call);
        });
        // An account's page with one page of its published works, of one content type and, with
        // work_type 1, only those on its works list.
        server.route("GET", "/{svc}/v1/mp/info/{mpId}", call -> {
            JSONObject mp = mp(db, call.var("mpId"));
            List<JSONObject> works = new ArrayList<>();
            for (JSONObject work : works(db, mp.getString("id"), "1".equals(call.param("work_type")), call.userId)) {
                if (work.getIntValue("status") == 14 && (empty(call.param("content_type")) || call.param("content_type").equals(work.getString("content_type")))) {
                    works.add(work);
                }
            }
            return home(db, mp, call, works);
        });
        // The signed-in reporter's works, of one review state (status 0: all).
        server.route("GET", "/guzzle/v1/mp/content", call -> {
            JSONObject user = PublishRoutes.reporter(call);
            List<JSONObject> works = new ArrayList<>();
            for (JSONObject work : works(db, user.getString("mp_user_id"), "1".equals(call.param("work_type")), call.userId)) {
                if (call.intParam("status", 0) == 0 || call.intParam("status", 0) == work.getIntValue("status")) {
                    works.add(work);
                }
            }
            JSONObject page = BackendServer.page(works, "contents", call);
            page.put("content_count", works.size());
            return page;
        });
        // Puts the reporter's own works on their works list, or takes them off it.
        server.route("POST", "/guzzle/v1/content/workflag", call -> {
            JSONArray ids = call.body.getJSONArray("ids");
            for (Object id : ids == null ? new JSONArray() : ids) {
                JSONObject work = PublishRoutes.ownWork(db, call, String.valueOf(id));
                if (work == null) {
                    throw new BackendServer.ApiError(10008, "内容不存在或已删除");
                }
                work.put("work_flag", call.body.getBooleanValue("work_flag"));
            }
            return call.body.getBooleanValue("work_flag") ? "已添加到作品" : "已移除作品";
        });
        // One's own article as it was submitted, to submit it again.
        server.route("GET", "/guzzle/v1/mp/{mpUserId}/content/{id}", call -> {
            JSONObject work = PublishRoutes.ownWork(db, call, call.var("id"));
            if (work == null || !work.getString("mp_user_id").equals(call.var("mpUserId"))) {
                throw new BackendServer.ApiError(10008, "内容不存在或已删除");
            }
            JSONObject info = new JSONObject(true);
            info.put("id", work.getString("id"));
            info.put("title", work.getString("title"));
            info.put("series", work.getString("content_type"));
            info.put("brief", work.getString("brief"));
            info.put("payload", work.containsKey("contents") ? work.getString("contents") : "<p>" + work.getString("title") + "</p>");
            return info;
        });
        // The circle users one follows; the list travels in the envelope's message.
        server.route("GET", "/circle/v1/api/follow/list", call -> {
            String userId = call.user().getString("user_id");
            List<JSONObject> users = new ArrayList<>();
            for (Object o : db.getJSONArray("circle_users")) {
                JSONObject user = (JSONObject) o;
                if (db.getJSONArray("circle_follows").contains(circleFollow(userId, user.getString("id")))) {
                    JSONObject shown = new JSONObject(true);
                    shown.put("mp_user_id", user.getString("id"));
                    shown.put("mp_name", user.getString("name"));
                    shown.put("fans", user.getIntValue("fans"));
                    shown.put("is_follow", true);
                    users.add(shown);
                }
            }
            JSONObject page = BackendServer.page(users, "follow_users", call);
            call.extra.put("message", page);
            return new JSONObject();
        });
        // follow 1 follows a circle user, 2 stops following.
        server.route("POST", "/circle/v1/api/follow/create", call -> {
            JSONObject follow = circleFollow(call.user().getString("user_id"), call.param("user_id"));
            if (NewsRoutes.find(db.getJSONArray("circle_users"), "id", call.param("user_id")) == null) {
                throw new BackendServer.ApiError(404, "用户不存在");
            }
            JSONArray follows = db.getJSONArray("circle_follows");
            if (call.intParam("follow", 1) == 1 && !follows.contains(follow)) {
                follows.add(follow);
            } else if (call.intParam("follow", 1) == 2) {
                follows.remove(follow);
            }
            return new JSONObject();
        });
    }

    /** The reporters of one category of a channel's selection (/guzzle/v1/content with a catalog_id), each with its works. */
    static JSONObject selected(JSONObject db, BackendServer.Call call) {
        List<JSONObject> reporters = new ArrayList<>();
        for (JSONObject mp : accounts(db, "guzzle")) {
            if (!mp.getString("catalog").equals(call.param("catalog_id"))) {
                continue;
            }
            JSONObject reporter = account(db, mp, call.userId);
            JSONArray posts = new JSONArray();
            for (JSONObject work : works(db, mp.getString("id"), false, call.userId)) {
                if (work.getIntValue("status") == 14) {
                    posts.add(work);
                }
            }
            reporter.put("posts", posts);
            reporters.add(reporter);
        }
        return BackendServer.page(reporters, "mps", call);
    }

    /**
     * The media accounts beside the discovery page's short videos (/datura/v1/mp/followlist): those
     * followed (type 0) or all.
     */
    static void follows(JSONObject db, BackendServer.Call call, JSONObject data) {
        if (!"datura".equals(call.var("svc"))) {
            return;
        }
        List<JSONObject> accounts = new ArrayList<>();
        for (JSONObject mp : accounts(db, "datura")) {
            if (!"0".equals(call.param("type")) || followed(db, call.userId, mp.getString("id"))) {
                accounts.add(account(db, mp, call.userId));
            }
        }
        JSONObject follows = new JSONObject(true);
        follows.put("follow_mps", accounts);
        follows.put("count", accounts.size());
        data.put("follows", follows);
    }

    static List<JSONObject> accounts(JSONObject db, String svc) {
        List<JSONObject> accounts = new ArrayList<>();
        for (Object o : db.getJSONArray("mps")) {
            JSONObject mp = (JSONObject) o;
            if (mp.getBooleanValue("datura") == "datura".equals(svc)) {
                accounts.add(mp);
            }
        }
        return accounts;
    }

    static JSONObject mp(JSONObject db, String mpId) {
        JSONObject mp = NewsRoutes.find(db.getJSONArray("mps"), "id", mpId);
        if (mp == null) {
            throw new BackendServer.ApiError(404, "账号不存在");
        }
        return mp;
    }

    static boolean followed(JSONObject db, String userId, String mpId) {
        JSONObject follow = new JSONObject(true);
        follow.put("user_id", userId);
        follow.put("mp_id", mpId);
        return db.getJSONArray("follows").contains(follow);
    }

    static JSONObject account(JSONObject db, JSONObject mp, String userId) {
        JSONObject account = SearchRoutes.account(db, mp, userId);
        account.put("mp_introduce", mp.getString("introduce"));
        account.put("is_datura", mp.getBooleanValue("datura"));
        return account;
    }

    /** An account's page: its header and the works given, one page of them. */
    static JSONObject home(JSONObject db, JSONObject mp, BackendServer.Call call, List<JSONObject> works) {
        JSONObject home = account(db, mp, call.userId);
        int stars = 0;
        for (JSONObject work : works(db, mp.getString("id"), false, null)) {
            stars += work.getIntValue("like_count");
        }
        home.put("star_count", stars);
        home.put("share_link", "http://" + call.header("Host") + "/davmu/mp/" + mp.getString("id"));
        home.put("content_count", works.size());
        home.put("contents", BackendServer.page(works, "contents", call).getJSONArray("contents"));
        return home;
    }

    /**
     * An account's works as this user sees them, those on its works list first, then the newest;
     * with worksOnly, only those on its works list.
     */
    static List<JSONObject> works(JSONObject db, String mpId, boolean worksOnly, String userId) {
        List<JSONObject> works = new ArrayList<>();
        for (Object o : db.getJSONArray("posts")) {
            JSONObject post = (JSONObject) o;
            if (mpId.equals(post.getString("mp_user_id")) && (!worksOnly || post.getBooleanValue("work_flag"))
                    && !"mp".equals(post.getString("content_type"))) {
                JSONObject work = NewsRoutes.forUser(db, post, userId);
                int status = post.getIntValue("status");
                work.put("status", status == 10 ? 10 : status == 2 ? 13 : 14);
                works.add(work);
            }
        }
        works.sort(Comparator.comparing((JSONObject work) -> !work.getBooleanValue("work_flag"))
                .thenComparing(Comparator.comparingLong((JSONObject work) -> work.getLongValue("publish_at")).reversed()));
        return works;
    }

    static JSONObject circleFollow(String userId, String circleUserId) {
        JSONObject follow = new JSONObject(true);
        follow.put("user_id", userId);
        follow.put("circle_user_id", circleUserId);
        return follow;
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
