/*
 * Stand-in backend: the endpoints of the app's start (agreement, channels, interest labels, start
 * ad, version check) and of signing in (/auth: with a password, a verify code or a carrier login
 * token; see AuthRoutes).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class StartRoutes {

    static void register(BackendServer server) {
        JSONObject db = server.db;
        server.route("GET", "/peony/v1/system/person", call -> db.getJSONObject("agreement"));
        server.route("GET", "/peony/v1/group", call -> db.getJSONObject("menus"));
        server.route("GET", "/peony/v1/label", call -> labels(db, call));
        server.route("POST", "/peony/v1/label", call -> {
            JSONObject chosen = new JSONObject();
            chosen.put("interests", call.body.getJSONArray("intersts"));
            chosen.put("introduces", call.body.getJSONArray("introduces"));
            db.getJSONObject("chosen_labels").put(labelOwner(call), chosen);
            return null;
        });
        server.route("GET", "/peony/v1/ad", call -> startAd(server));
        server.route("GET", "/media/{name}", call -> picture(call.var("name")));
        server.route("GET", "/peony/v1/system/version", call -> version(db, call));
        server.route("GET", "/peony/v1/vcode", call -> sendCode(db, call));
        server.route("POST", "/peony/v1/auth", true, call -> auth(server, call));
    }

    /** Labels are kept per user, or per device for a visitor. */
    static String labelOwner(BackendServer.Call call) {
        return call.userOrNull() != null ? call.userId : "device:" + call.header("X-Request-Id");
    }

    /** Every label, with select set on those this user chose before. */
    static JSONObject labels(JSONObject db, BackendServer.Call call) {
        JSONObject chosen = db.getJSONObject("chosen_labels").getJSONObject(labelOwner(call));
        JSONObject result = new JSONObject(true);
        for (String kind : new String[]{"interests", "introduces"}) {
            JSONArray items = new JSONArray();
            for (Object label : db.getJSONObject("labels").getJSONArray(kind)) {
                JSONObject item = new JSONObject(true);
                item.put("label", label);
                item.put("select", chosen != null && chosen.getJSONArray(kind) != null && chosen.getJSONArray(kind).contains(label));
                items.add(item);
            }
            result.put(kind, items);
        }
        return result;
    }

    /** The start ad whose time window holds now, its picture on this server; none is an empty answer. */
    static JSONObject startAd(BackendServer server) {
        long now = System.currentTimeMillis();
        for (Object o : server.db.getJSONArray("start_ads")) {
            JSONObject ad = (JSONObject) o;
            if (ad.getLongValue("start_at") <= now && (ad.getLongValue("end_at") == 0 || now < ad.getLongValue("end_at"))) {
                JSONObject answer = (JSONObject) ad.clone();
                if (answer.getString("show_url") != null && answer.getString("show_url").startsWith("/")) {
                    answer.put("show_url", server.url() + answer.getString("show_url"));
                }
                return answer;
            }
        }
        return null;
    }

    /** A picture named in the seed: one solid colour, taken from its name. */
    static byte[] picture(String name) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(90, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new java.awt.Color(name.hashCode() & 0xFFFFFF));
        graphics.fillRect(0, 0, 90, 160);
        graphics.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The newest release for the platform, with update set when it is newer than the caller's. */
    static JSONObject version(JSONObject db, BackendServer.Call call) {
        String platform = call.param("platform");
        int current = call.intParam("version", 0);
        JSONObject newest = null;
        for (Object o : db.getJSONArray("releases")) {
            JSONObject release = (JSONObject) o;
            if (release.getString("platform").equals(platform)
                    && (newest == null || release.getIntValue("version") > newest.getIntValue("version"))) {
                newest = release;
            }
        }
        if (newest == null) {
            throw new BackendServer.ApiError(404, "没有该平台的版本");
        }
        JSONObject result = new JSONObject(true);
        result.putAll(newest);
        // The package is a file on this server (UpdateRoutes), named by its path in the seed.
        result.put("url", "http://" + call.header("Host") + newest.getString("url"));
        result.put("update", newest.getIntValue("version") > current);
        result.put("force_update", current < newest.getIntValue("min_version"));
        // The dialog shows "V" + version: the release's name; the codes are compared above.
        result.put("version", newest.getString("version_name"));
        return result;
    }

    /**
     * Sends a verify code to the phone (or the signed-in user's phone); the text message stands
     * as a line on the console. One code a minute for each phone.
     */
    static Object sendCode(JSONObject db, BackendServer.Call call) {
        String tel = call.param("tel") != null ? call.param("tel") : call.user().getString("tel");
        if (tel == null || !tel.matches("1\\d{10}")) {
            throw new BackendServer.ApiError(20003, "手机号格式不正确");
        }
        JSONObject sent = db.getJSONObject("verify_codes").getJSONObject(tel);
        if (sent != null && System.currentTimeMillis() - sent.getLongValue("sent_at") < 60_000) {
            throw new BackendServer.ApiError(20004, "验证码已发送，请稍后再试");
        }
        JSONObject code = new JSONObject();
        code.put("code", String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
        code.put("sent_at", System.currentTimeMillis());
        db.getJSONObject("verify_codes").put(tel, code);
        System.out.println("verify code for " + tel + ": " + code.getString("code"));
        call.message = "验证码已发送";
        return null;
    }

    /**
     * Signs in with account and password or verify code, or with a carrier login token (a new
     * phone gets a new account), which ends the account's other sessions; without an account it renews the signed-in user, or opens
     * a visitor session for the device.
     */
    static JSONObject auth(BackendServer server, BackendServer.Call call) {
        String loginToken = call.param("login_token");
        String account = loginToken != null ? AuthRoutes.carrierNumber(server.db, loginToken) : call.param("account");
        JSONObject user;
        String token;
        if (account == null) {
            user = call.userOrNull();
            if (user == null) {
                user = server.db.getJSONObject("visitor");
            }
            token = call.token != null ? call.token : server.issueToken(user.getString("user_id"));
        } else {
            user = null;
            for (Object o : server.db.getJSONArray("users")) {
                if (account.equals(((JSONObject) o).getString("tel"))) {
                    user = (JSONObject) o;
                }
            }
            String verifyCode = call.param("verify_code");
            if (verifyCode != null || loginToken != null) {
                if (verifyCode != null) {
                    AuthRoutes.checkCode(server.db, account, verifyCode);
                }
                if (user == null) {
                    user = AuthRoutes.newUser(server.db, account);
                }
            } else if (user == null || !AuthRoutes.passwordOk(server.db, user, call.param("password"))) {
                throw new BackendServer.ApiError(20002, "账号或密码错误");
            }
            String userId = user.getString("user_id");
            server.sessions.values().removeIf(session -> userId.equals(session.getString("user_id")));
            token = server.issueToken(userId);
        }
        JSONObject data = AuthRoutes.profile(user);
        data.put("token", token);
        return data;
    }

    /** The app sends the password as HMAC-SHA256 under its key, in hex or Base64. */
    static boolean passwordMatches(String key, String password, String sent) {
        if (sent == null || password == null) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(password.getBytes(StandardCharsets.UTF_8));
            return sent.equalsIgnoreCase(HexFormat.of().formatHex(digest))
                    || sent.equals(java.util.Base64.getEncoder().encodeToString(digest));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
