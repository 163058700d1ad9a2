/*
 * Stand-in backend: the share sheet's endpoints (a content's poster, shares with the points they
 * earn, reports of a content or a comment).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Objects;

class ShareRoutes {
    /** Points for a user's first share of a content. */
    static final int SHARE_POINTS = 5;

    static void register(BackendServer server) {
        JSONObject db = server.db;
        // The poster image made for the content; an empty answer leaves the poster to the app.
        server.route("POST", "/{svc}/v1/poster", call -> {
            JSONObject post = NewsRoutes.find(db.getJSONArray("posts"), "id", call.param("post_id"));
            if (post == null) {
                throw new BackendServer.ApiError(10008, "内容不存在或已删除");
            }
            return post.containsKey("poster") ? post.getString("poster") : "";
        });
        server.route("POST", "/{svc}/v1/share", call -> {
            JSONObject share = new JSONObject(true);
            share.put("user_id", StartRoutes.labelOwner(call));
            share.put("id", call.param("id"));
            share.put("type", call.intParam("type", 0));
            share.put("share_type", call.intParam("share_type", 0));
            JSONObject user = call.userOrNull();
            boolean first = user != null;
            for (Object o : db.getJSONArray("shares")) {
                JSONObject earlier = (JSONObject) o;
                first &= !(earlier.getString("user_id").equals(call.userId) && Objects.equals(earlier.getString("id"), share.getString("id")));
            }
            db.getJSONArray("shares").add(share);
            JSONObject tip = new JSONObject(true);
            if (first) {
                user.put("integral", user.getIntValue("integral") + SHARE_POINTS);
                tip.put("alias", SHARE_POINTS);
                tip.put("state", 1);
                tip.put("task_tip", "分享成功，积分+" + SHARE_POINTS);
            }
            return tip;
        });
        // report_type 1 reports a content, 2 a comment; a second report of the same thing is 50005.
        server.route("POST", "/{svc}/v1/system/report", call -> {
            JSONObject report = new JSONObject(true);
            report.put("user_id", StartRoutes.labelOwner(call));
            report.put("report_id", call.param("report_id"));
            report.put("report_type", call.intParam("report_type", 1));
            if (db.getJSONArray("reports").contains(report)) {
                throw new BackendServer.ApiError(50005, "您已举报过");
            }
            db.getJSONArray("reports").add(report);
            call.message = "举报成功";
            return new JSONObject();
        });
    }
}
