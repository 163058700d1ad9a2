/*
 * Stand-in backend: the H5 pages the app shows in its web views (h5_pages in seed.json: the
 * /davmu pages, a form with a fee, the live page; and the article bodies), each a small HTML page
 * whose start and buttons call the app's JS bridge (MediaClient, or _gdyNative on the live page)
 * and which shows what the app answers; "{h5}" in a page stands for this server. Also the live
 * services: the live platform's login for a viewer, and the search of live channels.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

class H5Routes {
    /** What the app calls on the page (user info, login state, area, ...) is shown in #answer. */
    static final String SCRIPT = "function show(x){document.getElementById('answer').textContent=JSON.stringify(x)}\n"
            + "var HtmlJsGetUserInfo=show,appCallBack=show,HtmlJsAreaActivity=show,HtmlJsGetNoticeDetail=show;\n"
            + "function HtmlSetFontSize(s){document.body.style.fontSize=s+'px'}\n"
            + "function HtmlSetLDMode(m){document.body.className=m}\n"
            + "function call(c){if(c.methodName)_gdyNative.callNative(JSON.stringify(c));else MediaClient.jsFunction(JSON.stringify(c))}\n"
            + "window._gdyBridge={handleMessageFromNative:function(i){show(JSON.parse(i))},postResult:function(r){show(JSON.parse(r))}};\n";

    static void register(BackendServer server) {
        JSONObject db = server.db;
        JSONObject pages = db.getJSONObject("h5_pages");
        for (String path : pages.keySet()) {
            server.route("GET", path, true, call -> page(call, pages.getJSONObject(path)));
        }
        // An article's body, with a button to share it.
        server.route("GET", "/davmu/article/{id}", true, call -> {
            JSONObject post = ShortVideoRoutes.post(db, call.var("id"));
            JSONObject share = JSON.parseObject("{\"funcType\": \"jsShare\", \"parm\": {\"other\": {\"content_type\": \"article\"}}}");
            share.getJSONObject("parm").put("id", post.getString("id"));
            share.getJSONObject("parm").put("title", post.getString("title"));
            share.getJSONObject("parm").put("share_link", "{h5}/davmu/article/" + post.getString("id"));
            JSONObject page = new JSONObject(true);
            page.put("title", post.getString("title"));
            page.put("body", post.containsKey("brief") ? post.getString("brief") : post.getString("source_alias"));
            page.put("buttons", new JSONObject());
            page.getJSONObject("buttons").put("分享", share);
            return page(call, page);
        });
        // The live platform's login token for the signed-in viewer.
        server.route("GET", "/live/v1/mobile/guangdianyun/login", call -> {
            String token = "gdy" + UUID.randomUUID().toString().replace("-", "");
            db.getJSONObject("live_tokens").put(token, call.user().getString("user_id"));
            return token;
        });
        // Live channels whose name holds the keyword k, per_page a page.
        server.route("GET", "/polyv/channel/search", true, call -> {
            JSONArray found = new JSONArray();
            for (Object o : db.getJSONArray("live_channels")) {
                if (((JSONObject) o).getString("name").contains(call.param("k"))) {
                    found.add(o);
                }
            }
            int perPage = call.intParam("per_page", 20);
            int from = Math.min((Math.max(call.intParam("page", 1), 1) - 1) * perPage, found.size());
            String page = JSON.toJSONString(found.subList(from, Math.min(from + perPage, found.size())));
            return JSON.parseArray(page.replace("{h5}", "http://" + call.header("Host")));
        });
    }

    /** The page: title, text, links, buttons that call the bridge, and the calls on load. */
    static byte[] page(BackendServer.Call call, JSONObject page) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(page.getString("title")).append("</title>\n<script>\n").append(SCRIPT).append("</script></head>\n<body>\n<h3>")
                .append(page.getString("title")).append("</h3>\n<p>").append(page.getString("body")).append("</p>\n");
        for (Map.Entry<String, Object> link : page.getJSONObject("links") != null ? page.getJSONObject("links").entrySet() : new JSONObject().entrySet()) {
            html.append("<p><a href=\"").append(link.getValue()).append("\">").append(link.getKey()).append("</a></p>\n");
        }
        for (Map.Entry<String, Object> button : page.getJSONObject("buttons") != null ? page.getJSONObject("buttons").entrySet() : new JSONObject().entrySet()) {
            html.append("<button onclick='call(").append(JSON.toJSONString(button.getValue())).append(")'>").append(button.getKey()).append("</button>\n");
        }
        html.append("<pre id=\"answer\"></pre>\n<script>\nif(window._gdyNative)_gdyNative.jsFunctionReady();\n");
        for (Object onload : page.getJSONArray("onload") != null ? page.getJSONArray("onload") : new JSONArray()) {
            html.append("call(").append(JSON.toJSONString(onload)).append(");\n");
        }
        html.append("</script>\n</body></html>\n");
        return html.toString().replace("{h5}", "http://" + call.header("Host")).getBytes(StandardCharsets.UTF_8);
    }
}
