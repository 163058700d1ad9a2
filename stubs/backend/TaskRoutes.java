/*
 * Stand-in backend: the task centre (the week's daily sign-in, the new-user and daily tasks with
 * what each has reached), the points balance and its history, the level that growth moves, the
 * reading and live time that tasks count, the topics (tasks) of the self-media service, and the
 * form service's honours and activity sign-ups. Points go to the user's "integral", the store that
 * ShareRoutes adds share points to; growth goes to its degree_info, whose level is the highest of
 * the seed's "degrees" that the growth reaches.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

class TaskRoutes {

    static void register(BackendServer server) {
        JSONObject db = server.db;
        server.route("GET", "/peony/v1/taskcenter", call -> {
            JSONObject user = call.user();
            // The push opt-in (MineRoutes) counts for its task once the task centre is seen.
            if (user.getBooleanValue("push_open")) {
                progress(db, user, "open_push", 1);
            }
            JSONObject center = new JSONObject(true);
            center.put("background", "");
            center.put("integral", user.getIntValue("integral"));
            center.put("show_sign_in", true);
            center.put("show_new_user", true);
            center.put("show_daily", true);
            center.put("sign_in_info", signInfo(db, user, 0));
            center.put("task_info", tasks(db, user));
            return center;
        });
        // One sign-in a day; the days run on from yesterday's and start again after the seventh.
        server.route("POST", "/peony/v1/taskcenter/signin", call -> {
            JSONObject user = call.user();
            if (signInfo(db, user, 0).getBooleanValue("checked")) {
                throw new BackendServer.ApiError(40901, "今天已经签到过了");
            }
            int days = days(user) + 1;
            JSONObject sign = new JSONObject(true);
            sign.put("date", LocalDate.now().toString());
            sign.put("days", days);
            user.put("sign_in", sign);
            JSONObject reward = db.getJSONArray("sign_in_settings").getJSONObject(days - 1);
            award(db, user, "签到", reward.getIntValue("integral"), reward.getIntValue("growth"));
            return signInfo(db, user, reward.getIntValue("integral"));
        });
        server.route("GET", "/peony/v1/taskcenter/integral", call -> {
            JSONObject integral = new JSONObject(true);
            integral.put("integral", call.user().getIntValue("integral"));
            integral.put("expire_integral", 0);
            integral.put("background", "");
            return integral;
        });
        // The user's points history, newest first.
        server.route("GET", "/peony/v1/taskcenter/integrallog", call -> {
            String userId = call.user().getString("user_id");
            List<Object> logs = new ArrayList<>();
            for (Object o : db.getJSONArray("integral_logs")) {
                if (userId.equals(((JSONObject) o).getString("user_id"))) {
                    logs.add(o);
                }
            }
            return BackendServer.page(logs, "logs", call);
        });
        // Seconds read or watched live count toward their tasks; a reward comes back as the tip.
        server.route("POST", "/{svc}/v1/taskcenter/read", call -> progress(db, call.userOrNull(), "read", call.intParam("duration", 0)));
        server.route("POST", "/peony/v1/taskcenter/live", call -> progress(db, call.userOrNull(), "view_live", call.intParam("duration", 0)));
        // A level gained is announced once, by the next look at the level.
        server.route("GET", "/peony/v1/mydegree", call -> {
            JSONObject user = call.user();
            JSONArray degrees = db.getJSONArray("degrees");
            int index = level(db, user, 0);
            JSONObject grade = new JSONObject(true);
            grade.put("growth", user.getJSONObject("degree_info").getIntValue("value"));
            grade.put("current_index", index);
            grade.put("next_growth", degrees.getJSONObject(index).getIntValue("upgrade"));
            grade.put("background", "");
            grade.put("popup_upgrade", user.remove("popup_upgrade") != null);
            grade.put("is_top", index == degrees.size() - 1);
            grade.put("degrees", degrees);
            grade.put("task_info", tasks(db, user));
            return grade;
        });
        server.route("GET", "/form/v1/mobile/form/my_honor", call -> forms(db, call, "honors"));
        server.route("GET", "/form/v1/mobile/form/sign_list", call -> forms(db, call, "sign_ups"));
    }

    /** Days signed in a row that still count today: none after a day missed or a full week. */
    static int days(JSONObject user) {
        JSONObject sign = user.getJSONObject("sign_in");
        if (sign == null) {
            return 0;
        }
        String date = sign.getString("date");
        int days = sign.getIntValue("days");
        if (LocalDate.now().toString().equals(date)) {
            return days;
        }
        return LocalDate.now().minusDays(1).toString().equals(date) && days < 7 ? days : 0;
    }

    static JSONObject signInfo(JSONObject db, JSONObject user, int integral) {
        JSONObject info = new JSONObject(true);
        info.put("checked", user.containsKey("sign_in") && LocalDate.now().toString().equals(user.getJSONObject("sign_in").getString("date")));
        info.put("last_days", days(user));
        info.put("integral", integral);
        info.put("settings", db.getJSONArray("sign_in_settings"));
        return info;
    }

    /** The seed's tasks as this user has reached them, new-user and daily apart. */
    static JSONObject tasks(JSONObject db, JSONObject user) {
        JSONObject info = new JSONObject(true);
        info.put("newuser_tasks", new JSONArray());
        info.put("daily_tasks", new JSONArray());
        for (Object o : db.getJSONArray("tasks")) {
            JSONObject task = (JSONObject) o;
            JSONObject state = state(user, task);
            JSONObject shown = new JSONObject(true);
            shown.putAll(task);
            shown.put("complete_times", state.getIntValue("times"));
            shown.put("current_value", state.getIntValue("value") / unit(task));
            shown.put("finished", state.getIntValue("times") >= task.getIntValue("reward_times"));
            info.getJSONArray(task.getString("kind") + "_tasks").add(shown);
        }
        return info;
    }

    /** What the user has reached of a task; a daily task ("day" period) starts again each day. */
    static JSONObject state(JSONObject user, JSONObject task) {
        JSONObject states = user.getJSONObject("task_state");
        if (states == null) {
            states = new JSONObject(true);
            user.put("task_state", states);
        }
        String date = "day".equals(task.getString("period")) ? LocalDate.now().toString() : "";
        JSONObject state = states.getJSONObject(task.getString("id"));
        if (state == null || !date.equals(state.getString("date"))) {
            state = new JSONObject(true);
            state.put("date", date);
            states.put(task.getString("id"), state);
        }
        return state;
    }

    /** A count target (target_type 1) counts ones; a duration target counts minutes in seconds. */
    static int unit(JSONObject task) {
        return task.getIntValue("target_type") == 1 ? 1 : 60;
    }

    /**
     * Counts amount toward the user's tasks of this action: each target reached is rewarded, up to
     * the task's reward_times. Returns the tip of the last reward, or an empty one.
     */
    static JSONObject progress(JSONObject db, JSONObject user, String action, int amount) {
        JSONObject tip = new JSONObject(true);
        for (Object o : db.getJSONArray("tasks")) {
            JSONObject task = (JSONObject) o;
            if (user == null || !action.equals(task.getString("action"))) {
                continue;
            }
            JSONObject state = state(user, task);
            int target = task.getIntValue("target_value") * unit(task);
            int value = state.getIntValue("value") + amount;
            while (value >= target && state.getIntValue("times") < task.getIntValue("reward_times")) {
                value -= target;
                state.put("times", state.getIntValue("times") + 1);
                tip = award(db, user, task.getString("name"), task.getIntValue("reward_integral"), task.getIntValue("reward_growth"));
            }
            state.put("value", Math.min(value, target));
        }
        return tip;
    }

    /** Adds points (logged) and growth to the user; the tip the app shows for them. */
    static JSONObject award(JSONObject db, JSONObject user, String name, int integral, int growth) {
        user.put("integral", user.getIntValue("integral") + integral);
        JSONObject log = new JSONObject(true);
        log.put("user_id", user.getString("user_id"));
        log.put("name", name);
        log.put("num", integral);
        log.put("created_at", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        db.getJSONArray("integral_logs").add(0, log);
        level(db, user, growth);
        JSONObject tip = new JSONObject(true);
        tip.put("alias", integral);
        tip.put("growth", growth);
        tip.put("state", 1);
        tip.put("task_tip", name + "完成，积分+" + integral);
        return tip;
    }

    /** Adds growth and sets the user's level from it; returns the level's index in "degrees". */
    static int level(JSONObject db, JSONObject user, int growth) {
        JSONObject info = user.getJSONObject("degree_info");
        if (info == null) {
            info = new JSONObject(true);
            user.put("degree_info", info);
        }
        int value = info.getIntValue("value") + growth;
        JSONArray degrees = db.getJSONArray("degrees");
        int index = 0;
        while (index + 1 < degrees.size() && degrees.getJSONObject(index + 1).getIntValue("value") <= value) {
            index++;
        }
        JSONObject degree = degrees.getJSONObject(index);
        if (info.containsKey("degree") && degree.getIntValue("degree") > info.getIntValue("degree")) {
            user.put("popup_upgrade", true);
        }
        info.put("degree", degree.getIntValue("degree"));
        info.put("alias", degree.getString("alias"));
        info.put("pic", degree.getString("pic"));
        info.put("value", value);
        info.put("upgrade", degree.getIntValue("upgrade"));
        return index;
    }

    /** The follow list of tasks (type 2): one page of the topics, or with cid that topic's header. */
    static void topics(JSONObject db, BackendServer.Call call, JSONObject data) {
        JSONObject topic = NewsRoutes.find(db.getJSONArray("topics"), "topic_id", call.param("cid"));
        if (call.param("cid") == null) {
            // Each topic with the count of its published works.
            List<JSONObject> topics = new ArrayList<>();
            for (Object o : db.getJSONArray("topics")) {
                JSONObject each = new JSONObject(true);
                each.putAll((JSONObject) o);
                int works = 0;
                for (Object post : db.getJSONArray("posts")) {
                    if (((JSONObject) post).getIntValue("status") == 1 && each.getString("topic_id").equals(JSONPath.eval(post, "$.topic.topic_id"))) {
                        works++;
                    }
                }
                each.put("count", works);
                topics.add(each);
            }
            data.putAll(BackendServer.page(topics, "topics", call));
        } else if (topic != null) {
            JSONObject contents = data.getJSONObject("contents");
            contents.put("name", topic.getString("alias"));
            contents.put("brief", topic.getString("brief"));
            contents.put("user_count", topic.getIntValue("count"));
            contents.put("read_count", topic.getIntValue("read_count"));
            contents.put("share_link", "http://" + call.header("Host") + "/davmu/topic?id=" + topic.getString("topic_id"));
        }
    }

    /** One page of the records of a form collection that belong to user_id, "{h5}" standing for this
     * server; the total beside it. */
    static JSONArray forms(JSONObject db, BackendServer.Call call, String name) {
        JSONArray records = new JSONArray();
        for (Object o : db.getJSONArray(name)) {
            if (((JSONObject) o).getString("user_id").equals(call.param("user_id"))) {
                records.add(o);
            }
        }
        call.extra.put("total", records.size());
        return JSON.parseArray(MineRoutes.pageOf(records, call).toJSONString().replace("{h5}", "http://" + call.header("Host")));
    }
}
