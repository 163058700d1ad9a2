/*
 * Stand-in backend: accounts (profile, password reset, logout, cancellation), the login setting,
 * QQ / WeChat / Weibo login and binding a phone to it, and the carrier's side of one-click login:
 * the login token the carrier gave the device for its number, which /auth turns back into the
 * number once. Verify codes are the ones /vcode keeps in the store; passwords arrive
 * as the app's HMAC digest, and a reset password is kept as that digest.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

class AuthRoutes {
    /** The phone is bound to another account of that platform: the app offers to change it. */
    static final int CODE_BOUND_ELSEWHERE = 20037;
    /** No account has this platform user yet: the app asks for a phone to bind. */
    static final int CODE_BIND_PHONE = 20018;

    static void register(BackendServer server) {
        JSONObject db = server.db;
        server.route("GET", "/peony/v1/system/loginsetting", call -> db.getJSONObject("login_setting"));
        server.route("GET", "/peony/v1/account/{userId}", call -> {
            if (!call.var("userId").equals(call.user().getString("user_id"))) {
                throw new BackendServer.ApiError(40300, "无权查看该账号");
            }
            return profile(call.user());
        });
        server.route("POST", "/peony/v1/account/password/find", true, call -> {
            JSONObject user = call.param("tel") != null ? byTel(db, call.param("tel")) : server.findUser(call.param("uid"));
            if (user == null) {
                throw new BackendServer.ApiError(20006, "该手机号未注册");
            }
            if (!String.valueOf(call.param("new_password")).equals(call.param("verify_password"))) {
                throw new BackendServer.ApiError(20007, "两次输入的密码不一致");
            }
            checkCode(db, user.getString("tel"), call.param("verify_code"));
            user.put("password_digest", call.param("new_password"));
            call.message = "密码设置成功";
            return call.message;
        });
        server.route("POST", "/peony/v1/account/logout", true, call -> {
            if (call.token != null) {
                server.sessions.remove(call.token);
            }
            return null;
        });
        server.route("POST", "/peony/v1/account/cancel", call -> {
            JSONObject user = call.user();
            if (!passwordOk(db, user, call.param("password"))) {
                throw new BackendServer.ApiError(20002, "密码错误");
            }
            checkCode(db, user.getString("tel"), call.param("code"));
            db.getJSONArray("users").remove(user);
            server.sessions.values().removeIf(session -> user.getString("user_id").equals(session.getString("user_id")));
            call.message = "账号已注销";
            return null;
        });
        server.route("POST", "/peony/v1/account/third/login", true, call -> {
            for (Object o : db.getJSONArray("users")) {
                JSONObject thirds = ((JSONObject) o).getJSONObject("thirds");
                if (thirds != null && call.param("userid") != null && call.param("userid").equals(thirds.getString(call.param("third")))) {
                    return signIn(server, (JSONObject) o);
                }
            }
            throw new BackendServer.ApiError(CODE_BIND_PHONE, "请先绑定手机号");
        });
        // type 2 moves the binding of the phone's account to this platform user.
        server.route("POST", "/peony/v1/account/third/bind", true, call -> {
            String tel = call.param("tel");
            String third = call.param("third");
            String openId = call.param("code");
            if (third == null || openId == null) {
                throw new BackendServer.ApiError(400, "参数错误: third");
            }
            validCode(db, tel, call.param("verify_code"));
            JSONObject user = byTel(db, tel);
            JSONObject thirds = user == null ? null : user.getJSONObject("thirds");
            if (thirds != null && thirds.containsKey(third) && !openId.equals(thirds.getString(third)) && call.intParam("type", 0) != 2) {
                throw new BackendServer.ApiError(CODE_BOUND_ELSEWHERE, "该手机号已绑定其他账号");
            }
            db.getJSONObject("verify_codes").remove(tel);
            for (Object o : db.getJSONArray("users")) {
                JSONObject other = ((JSONObject) o).getJSONObject("thirds");
                if (other != null && openId.equals(other.getString(third))) {
                    other.remove(third);
                }
            }
            if (user == null) {
                user = newUser(db, tel);
            }
            if (user.getJSONObject("thirds") == null) {
                user.put("thirds", new JSONObject());
            }
            user.getJSONObject("thirds").put(third, openId);
            return signIn(server, user);
        });
    }

    /**
     * The number a carrier login token stands for (carrier_tokens: token -> number, filled by
     * whoever plays the carrier); each token serves once.
     */
    static String carrierNumber(JSONObject db, String token) {
        Object tel = db.getJSONObject("carrier_tokens").remove(token);
        if (tel == null) {
            throw new BackendServer.ApiError(20010, "一键登录失败，请使用其他方式登录");
        }
        return (String) tel;
    }

    static JSONObject byTel(JSONObject db, String tel) {
        for (Object o : db.getJSONArray("users")) {
            if (((JSONObject) o).getString("tel").equals(tel)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A new account for the phone, under a new id. */
    static JSONObject newUser(JSONObject db, String tel) {
        int n = 1001;
        for (Object o : db.getJSONArray("users")) {
            n = Math.max(n, Integer.parseInt(((JSONObject) o).getString("user_id").substring(1)) + 1);
        }
        JSONObject user = new JSONObject(true);
        user.put("user_id", "u" + n);
        user.put("alias", "用户" + tel.substring(tel.length() - 4));
        user.put("tel", tel);
        db.getJSONArray("users").add(user);
        return user;
    }

    /** The code last sent to the phone, at most 5 minutes old; else 20005. */
    static void validCode(JSONObject db, String tel, String code) {
        JSONObject sent = tel == null ? null : db.getJSONObject("verify_codes").getJSONObject(tel);
        if (sent == null || code == null || !code.equals(sent.getString("code"))
                || System.currentTimeMillis() - sent.getLongValue("sent_at") > 5 * 60_000) {
            throw new BackendServer.ApiError(20005, "验证码错误或已过期");
        }
    }

    /** Checks the code and uses it up. */
    static void checkCode(JSONObject db, String tel, String code) {
        validCode(db, tel, code);
        db.getJSONObject("verify_codes").remove(tel);
    }

    /** The seed's password, or the digest a reset left. */
    static boolean passwordOk(JSONObject db, JSONObject user, String sent) {
        String digest = user.getString("password_digest");
        return digest != null ? digest.equalsIgnoreCase(sent)
                : StartRoutes.passwordMatches(db.getString("password_key"), user.getString("password"), sent);
    }

    /** The account as the app sees it, without its secrets; push reaches it under its id. */
    static JSONObject profile(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.putAll(user);
        data.put("jpush_id", user.getString("user_id"));
        data.remove("password");
        data.remove("password_digest");
        data.remove("thirds");
        return data;
    }

    /** Ends the account's other sessions and opens a new one. */
    static JSONObject signIn(BackendServer server, JSONObject user) {
        String userId = user.getString("user_id");
        server.sessions.values().removeIf(session -> userId.equals(session.getString("user_id")));
        JSONObject data = profile(user);
        data.put("token", server.issueToken(userId));
        return data;
    }
}
