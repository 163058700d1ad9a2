/*
 * Stand-in backend: what the news feed adds to the content lists (a channel's banners, top posts,
 * pop-up ads and sections), the ads of a page (/ad/system) and the feed's votes (/yucca).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class FeedRoutes {

    static void register(BackendServer server) {
        JSONObject db = server.db;
        server.route("GET", "/peony/v1/ad/system", call -> posters(db, call));
        server.route("GET", "/yucca/open/v1/votes/{id}", call -> vote(db, call, null));
        server.route("POST", "/yucca/open/v1/votes/{id}", call -> vote(db, call, call.user().getString("user_id")));
    }

    /**
     * The first page of a channel also carries the channel's extras from the seed's "feeds"; a
     * vote's host is this server.
     */
    static void decorate(JSONObject db, String gid, BackendServer.Call call, JSONObject page) {
        JSONObject extras = gid == null ? null : db.getJSONObject("feeds").getJSONObject(gid);
        if (extras != null && call.intParam("pageindex", 1) == 1) {
            page.putAll(extras);
        }
        for (Object o : page.getJSONArray("posts")) {
            JSONObject post = (JSONObject) o;
            if ("vote".equals(post.getString("content_type"))) {
                JSONObject payload = (JSONObject) post.getJSONObject("payload").clone();
                payload.put("api_domain", "http://" + call.header("Host"));
                post.put("payload", payload);
            }
        }
    }

    /** The ads of one ad type, by place (list, slide, menu, detail, video), for a menu or a post. */
    static JSONObject posters(JSONObject db, BackendServer.Call call) {
        int adType = call.intParam("ad_type", 1);
        JSONObject data = new JSONObject(true);
        for (Object o : db.getJSONArray("posters")) {
            JSONObject poster = (JSONObject) o;
            if (poster.getIntValue("ad_type") != adType
                    || poster.containsKey("menu_id") && !poster.getString("menu_id").equals(call.param("menu_id"))
                    || poster.containsKey("post_id") && !poster.getString("post_id").equals(call.param("post_id"))) {
                continue;
            }
            String place = poster.getString("place");
            if (!data.containsKey(place)) {
                data.put(place, new JSONArray());
            }
            data.getJSONArray(place).add(poster);
        }
        return data;
    }

    /** A vote with its counts and this user's choice; with a voter, the vote is cast first. */
    static JSONObject vote(JSONObject db, BackendServer.Call call, String voter) {
        JSONObject vote = NewsRoutes.find(db.getJSONArray("votes"), "id", call.var("id"));
        if (vote == null) {
            throw new BackendServer.ApiError(404, "投票不存在");
        }
        JSONObject choices = vote.getJSONObject("choices");
        if (voter != null) {
            if (choices.containsKey(voter)) {
                throw new BackendServer.ApiError(30001, "您已经投过票了");
            }
            if (NewsRoutes.find(vote.getJSONArray("items"), "id", call.param("item_id")) == null) {
                throw new BackendServer.ApiError(400, "选项不存在");
            }
            choices.put(voter, call.param("item_id"));
        }
        String user = call.userOrNull() == null ? null : call.userId;
        JSONObject data = new JSONObject(true);
        data.put("id", vote.getString("id"));
        data.put("had_voted", choices.containsKey(user));
        data.put("choice", choices.getString(user));
        data.put("participate_count", choices.size());
        JSONArray items = new JSONArray();
        for (Object o : vote.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            int count = 0;
            for (Object choice : choices.values()) {
                count += item.getString("id").equals(choice) ? 1 : 0;
            }
            JSONObject result = new JSONObject(true);
            result.put("id", item.getString("id"));
            result.put("title", item.getString("title"));
            result.put("vote_count", count);
            result.put("vote_rate", choices.isEmpty() ? 0 : Math.round(count * 1000f / choices.size()) / 10f);
            items.add(result);
        }
        data.put("items", items);
        return data;
    }
}
