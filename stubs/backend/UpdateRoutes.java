/*
 * Stand-in backend: the app update's download. A release's package is a file on this server, at the
 * path its url names in the seed; its content is the release record, standing in for the APK.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

class UpdateRoutes {

    static void register(BackendServer server) {
        server.route("GET", "/files/{name}", call -> {
            for (Object o : server.db.getJSONArray("releases")) {
                JSONObject release = (JSONObject) o;
                if (release.getString("url").equals("/files/" + call.var("name"))) {
                    return release.toJSONString().getBytes(StandardCharsets.UTF_8);
                }
            }
            throw new BackendServer.ApiError(404, "文件不存在");
        });
    }
}
