/*
 * Stand-in backend: comments on a content (the list, the replies under one comment, posting a
 * comment or a reply). Liking a comment is /star with type 2 (NewsRoutes), reporting one
 * /system/report (ShareRoutes).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

class CommentRoutes {

    static void register(BackendServer server) {
        JSONObject db = server.db;
        // A content's comments, newest first: count is the number of comments, total with replies.
        server.route("GET", "/{svc}/v1/comment/{contentId}", call -> {
            List<JSONObject> comments = comments(db, call, "content_id", call.var("contentId"));
            int total = comments.size();
            comments.removeIf(comment -> comment.getString("parent_id") != null);
            comments.sort(Comparator.comparingLong((JSONObject comment) -> comment.getLongValue("created_at")).reversed());
            JSONObject page = BackendServer.page(comments, "comments", call);
            page.put("total", total);
            return page;
        });
        // The replies under one comment, and the replies to those, oldest first. Both of the app's
        // callers name the content first, then the comment.
        server.route("GET", "/{svc}/v1/comment/{contentId}/{parentId}", call -> {
            List<JSONObject> replies = comments(db, call, "root_id", call.var("parentId"));
            replies.sort(Comparator.comparingLong(reply -> reply.getLongValue("created_at")));
            return BackendServer.page(replies, "comments", call);
        });
        server.route("POST", "/{svc}/v1/comment/{contentId}", call -> {
            JSONObject user = call.user();
            JSONObject post = ShortVideoRoutes.post(db, call.var("contentId"));
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "评论内容不能为空");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("id", "cm" + UUID.randomUUID().toString().substring(0, 8));
            comment.put("content_id", post.getString("id"));
            comment.put("user_id", user.getString("user_id"));
            comment.put("comment_type", call.intParam("comment_type", 0));
            comment.put("content", content);
            comment.put("created_at", System.currentTimeMillis());
            String parentId = call.param("parent_id");
            if (parentId != null) {
                JSONObject parent = NewsRoutes.find(db.getJSONArray("comments"), "id", parentId);
                if (parent == null) {
                    throw new BackendServer.ApiError(10008, "评论不存在或已删除");
                }
                comment.put("parent_id", parentId);
                comment.put("root_id", parent.containsKey("root_id") ? parent.getString("root_id") : parentId);
            }
            db.getJSONArray("comments").add(comment);
            post.put("comment_count", post.getIntValue("comment_count") + 1);
            call.message = "评论成功";
            return new JSONObject();
        });
    }

    /** The comments whose field key is value, as this user sees them. */
    static List<JSONObject> comments(JSONObject db, BackendServer.Call call, String key, String value) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : db.getJSONArray("comments")) {
            JSONObject comment = (JSONObject) o;
            if (value.equals(comment.getString(key))) {
                list.add(forUser(db, comment, call.userId));
            }
        }
        return list;
    }

    static JSONObject forUser(JSONObject db, JSONObject comment, String userId) {
        String id = comment.getString("id");
        JSONObject author = NewsRoutes.find(db.getJSONArray("users"), "user_id", comment.getString("user_id"));
        JSONObject star = new JSONObject(true);
        star.put("user_id", userId);
        star.put("type", 2);
        star.put("target_id", id);
        int replies = 0;
        for (Object o : db.getJSONArray("comments")) {
            replies += id.equals(((JSONObject) o).getString("root_id")) ? 1 : 0;
        }
        JSONObject view = new JSONObject(true);
        view.put("gid", id);
        view.put("owner_user_id", comment.getString("user_id"));
        view.put("alias", author == null ? "" : author.getString("alias"));
        view.put("avatar", author == null ? "" : author.getString("avatar"));
        view.put("parent_id", comment.getString("parent_id"));
        view.put("root_id", comment.getString("root_id"));
        view.put("comment_type", comment.getIntValue("comment_type"));
        view.put("media_id", comment.getString("content_id"));
        view.put("content", comment.getString("content"));
        view.put("reply_count", replies);
        view.put("star_count", comment.getIntValue("like_count"));
        view.put("star", db.getJSONArray("stars").contains(star));
        view.put("created_at", comment.getLongValue("created_at"));
        view.put("created_at_str", new SimpleDateFormat("MM-dd HH:mm").format(new Date(comment.getLongValue("created_at"))));
        JSONObject parent = NewsRoutes.find(db.getJSONArray("comments"), "id", comment.getString("parent_id"));
        if (parent != null) {
            JSONObject replied = NewsRoutes.find(db.getJSONArray("users"), "user_id", parent.getString("user_id"));
            view.put("reply_alias", replied == null ? "" : replied.getString("alias"));
        }
        return view;
    }
}
