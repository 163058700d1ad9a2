/*
 * Stand-in backend: publishing. The reporters' topics and categories, drafts, the works they submit
 * (articles, galleries, short videos; each waits for review, status 10, on its author's page), and
 * the resumable upload of their files (the tus protocol at /cape/v1/upload/ on the upload domain),
 * which keeps what arrived of a broken-off upload and goes on from that offset.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class PublishRoutes {
    static final String UPLOAD_PATH = "/cape/v1/upload";

    /** One file being uploaded: its announced length, what arrived so far, its metadata. */
    static class Upload {
        long length;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final Map<String, String> metadata = new HashMap<>();
    }

    static void register(BackendServer server) {
        JSONObject db = server.db;
        Map<String, Upload> uploads = new HashMap<>();
        server.contexts.put(UPLOAD_PATH, exchange -> upload(server, uploads, exchange));

        // Topics: those shown first (top), or all, those whose name holds the keyword.
        server.route("GET", "/guzzle/v1/mp/topics", call -> {
            boolean top = Boolean.parseBoolean(call.param("top"));
            String keyword = call.param("keyword");
            List<Object> topics = new ArrayList<>();
            for (Object o : db.getJSONArray("topics")) {
                JSONObject topic = (JSONObject) o;
                if ((!top || topic.getBooleanValue("top"))
                        && (keyword == null || topic.getString("alias").contains(keyword))) {
                    topics.add(topic);
                }
            }
            return BackendServer.page(topics, "topics", call);
        });
        server.route("GET", "/guzzle/v1/mp/categorys", call -> BackendServer.page(db.getJSONArray("categories"), "categories", call));

        // Drafts: the reporter's own, newest first.
        server.route("GET", "/guzzle/v1/content/draft", call -> {
            String userId = reporter(call).getString("user_id");
            List<Object> drafts = new ArrayList<>();
            for (Object o : db.getJSONArray("drafts")) {
                if (userId.equals(((JSONObject) o).getString("user_id"))) {
                    drafts.add(o);
                }
            }
            Collections.reverse(drafts);
            return BackendServer.page(drafts, "drafts", call);
        });
        server.route("POST", "/guzzle/v1/content/draft", call -> {
            JSONObject draft = new JSONObject(true);
            draft.put("id", "d" + UUID.randomUUID().toString().substring(0, 8));
            draft.put("user_id", reporter(call).getString("user_id"));
            fillDraft(draft, call.body);
            db.getJSONArray("drafts").add(draft);
            return "已保存到草稿箱";
        });
        server.route("PUT", "/guzzle/v1/content/draft/{id}", call -> {
            fillDraft(ownDraft(db, call, call.var("id")), call.body);
            return "已保存到草稿箱";
        });
        server.route("POST", "/guzzle/v1/content/draft/delete", call -> {
            JSONArray ids = call.body.getJSONArray("ids");
            for (Object id : ids == null ? new JSONArray() : ids) {
                db.getJSONArray("drafts").remove(ownDraft(db, call, String.valueOf(id)));
            }
            return "删除成功";
        });

        // Works: an article or gallery, a short video; a post_id of one's own work resubmits it.
        server.route("POST", "/guzzle/v1/mp/content", call -> {
            JSONObject work = work(db, call);
            String series = call.param("series");
            work.put("content_type", "atlas".equals(series) ? "image" : series);
            work.put("brief", call.param("brief"));
            work.put("thumbnail", call.param("thumbnail"));
            if ("atlas".equals(series)) {
                JSONArray pictures = new JSONArray();
                for (String url : empty(call.param("contents")) ? new String[0] : call.param("contents").split(",")) {
                    JSONObject picture = new JSONObject(true);
                    picture.put("url", url);
                    pictures.add(picture);
                }
                work.put("payload", pictures);
            } else {
                work.put("contents", call.param("contents"));
            }
            return "提交成功，请等待审核";
        });
        server.route("POST", "/guzzle/v1/video/create", call -> {
            if (empty(call.param("object_key"))) {
                throw new BackendServer.ApiError(400, "请上传视频");
            }
            JSONObject work = work(db, call);
            work.put("content_type", "svideo");
            work.put("brief", call.param("contents"));
            work.put("category_id", call.param("category_id"));
            work.put("origin", call.body.getBooleanValue("origin"));
            JSONObject payload = new JSONObject(true);
            payload.put("url", call.param("object_key"));
            payload.put("thumb", call.param("thumbnail"));
            payload.put("duration", call.param("duration"));
            payload.put("scale", call.param("scale"));
            payload.put("orientation", call.param("orientation"));
            work.put("payload", payload);
            return "发布成功，请等待审核";
        });
        server.route("POST", "/guzzle/v1/video/update", call -> {
            JSONObject work = ownWork(db, call, call.param("post_id"));
            if (work == null) {
                throw new BackendServer.ApiError(10008, "内容不存在或已删除");
            }
            work.put("title", call.param("title"));
            work.put("brief", call.param("contents"));
            if (!empty(call.param("thumbnail"))) {
                work.getJSONObject("payload").put("thumb", call.param("thumbnail"));
            }
            JSONObject modify = new JSONObject(true);
            modify.put("status", 0);
            work.put("modify", modify);
            return "修改已提交，请等待审核";
        });
    }

    /** The signed-in user, who must be a reporter to publish. */
    static JSONObject reporter(BackendServer.Call call) {
        JSONObject user = call.user();
        if (empty(user.getString("mp_user_id")) || user.getIntValue("mp_status") != 3) {
            throw new BackendServer.ApiError(40300, "请先完成记者认证");
        }
        return user;
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    static void fillDraft(JSONObject draft, JSONObject body) {
        for (String key : new String[]{"title", "series", "topic_id", "topic_alias", "brief", "payload", "thumbnail", "style"}) {
            draft.put(key, body.get(key));
        }
        draft.put("create_time_str", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
    }

    static JSONObject ownDraft(JSONObject db, BackendServer.Call call, String id) {
        String userId = reporter(call).getString("user_id");
        JSONObject draft = NewsRoutes.find(db.getJSONArray("drafts"), "id", id);
        if (draft == null || !userId.equals(draft.getString("user_id"))) {
            throw new BackendServer.ApiError(10008, "草稿不存在或已删除");
        }
        return draft;
    }

    static JSONObject ownWork(JSONObject db, BackendServer.Call call, String postId) {
        String mpId = reporter(call).getString("mp_user_id");
        JSONObject work = empty(postId) ? null : NewsRoutes.find(db.getJSONArray("posts"), "id", postId);
        return work != null && mpId.equals(work.getString("mp_user_id")) ? work : null;
    }

    /**
     * The work a submission fills: the author's own work under post_id, or a new one. Either way it
     * waits for review with the title and topic sent.
     */
    static JSONObject work(JSONObject db, BackendServer.Call call) {
        if (empty(call.param("title"))) {
            throw new BackendServer.ApiError(400, "请输入标题");
        }
        JSONObject user = reporter(call);
        JSONObject work = ownWork(db, call, call.param("post_id"));
        if (work == null) {
            work = new JSONObject(true);
            work.put("id", "w" + UUID.randomUUID().toString().substring(0, 8));
            work.put("mp_user_id", user.getString("mp_user_id"));
            JSONObject mp = NewsRoutes.find(db.getJSONArray("mps"), "id", user.getString("mp_user_id"));
            work.put("source_alias", mp != null ? mp.getString("name") : user.getString("alias"));
            work.put("mp", true);
            db.getJSONArray("posts").add(work);
        }
        work.put("title", call.param("title"));
        work.put("status", 10);
        work.put("publish_at", System.currentTimeMillis());
        if (!empty(call.param("topic_id"))) {
            JSONObject topic = new JSONObject(true);
            topic.put("topic_id", call.param("topic_id"));
            JSONObject known = NewsRoutes.find(db.getJSONArray("topics"), "topic_id", call.param("topic_id"));
            topic.put("alias", known != null ? known.getString("alias") : call.param("topic_alias"));
            work.put("topic", topic);
        }
        return work;
    }

    /**
     * The tus protocol (1.0.0): POST creates an upload of Upload-Length bytes for a signed-in user
     * (the token travels in Upload-Metadata), HEAD tells the offset held, PATCH (or POST with
     * X-HTTP-Method-Override) appends at that offset, GET answers the file.
     */
    static void upload(BackendServer server, Map<String, Upload> uploads, HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        if (override != null) {
            method = override;
        }
        String path = exchange.getRequestURI().getPath();
        String id = path.length() > UPLOAD_PATH.length() + 1 ? path.substring(UPLOAD_PATH.length() + 1) : null;
        // Every answer carries Tus-Resumable 1.0.0, but the request's own Tus-Resumable header is
        // never read, so a client that names another protocol version gets the same handling. A
        // tus server, by contrast, answers such a request with 412 Precondition Failed and a
        // Tus-Version header.
        exchange.getResponseHeaders().set("Tus-Resumable", "1.0.0");
        Upload upload = id == null ? null : uploads.get(id);
        byte[] body = null;
        int status;
        synchronized (uploads) {
            if ("POST".equals(method) && id == null) {
                status = create(server, uploads, exchange);
            } else if (upload == null) {
                status = 404;
            } else if ("HEAD".equals(method)) {
                exchange.getResponseHeaders().set("Upload-Offset", String.valueOf(upload.data.size()));
                exchange.getResponseHeaders().set("Upload-Length", String.valueOf(upload.length));
                exchange.getResponseHeaders().set("Cache-Control", "no-store");
                status = 200;
            } else if ("PATCH".equals(method)) {
                status = append(upload, exchange);
            } else if ("GET".equals(method)) {
                body = upload.data.toByteArray();
                status = 200;
            } else {
                status = 405;
            }
        }
        try {
            exchange.getRequestBody().close();
            exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (IOException e) {
            // the client is gone (a broken-off upload): nothing to answer
        }
        exchange.close();
    }

    static int create(BackendServer server, Map<String, Upload> uploads, HttpExchange exchange) {
        Upload upload = new Upload();
        String metadata = exchange.getRequestHeaders().getFirst("Upload-Metadata");
        for (String pair : metadata == null ? new String[0] : metadata.split(",")) {
            String[] parts = pair.trim().split(" ");
            upload.metadata.put(parts[0], parts.length > 1 ? new String(Base64.getDecoder().decode(parts[1]), StandardCharsets.UTF_8) : "");
        }
        synchronized (server) {
            if (!server.sessions.containsKey(upload.metadata.get("Authorization"))) {
                return 401;
            }
        }
        try {
            upload.length = Long.parseLong(exchange.getRequestHeaders().getFirst("Upload-Length"));
        } catch (NumberFormatException e) {
            return 400;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        uploads.put(id, upload);
        exchange.getResponseHeaders().set("Location", UPLOAD_PATH + "/" + id);
        return 201;
    }

    /**
     * Appends the body at the offset held, as it arrives: a request broken off keeps what came, and
     * the client resumes from there.
     */
    static int append(Upload upload, HttpExchange exchange) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!"application/offset+octet-stream".equals(type)) {
            return 415;
        }
        if (!String.valueOf(upload.data.size()).equals(exchange.getRequestHeaders().getFirst("Upload-Offset"))) {
            return 409;
        }
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = exchange.getRequestBody()) {
            for (int read; upload.data.size() < upload.length && (read = in.read(buffer, 0, (int) Math.min(buffer.length, upload.length - upload.data.size()))) != -1; ) {
                upload.data.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return 500;
        }
        exchange.getResponseHeaders().set("Upload-Offset", String.valueOf(upload.data.size()));
        return 204;
    }
}
