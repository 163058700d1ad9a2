/*
 * Stand-in backend: the personal centre's endpoints (editing the profile, the push opt-in), the
 * system notices and the payment records: fees paid through forms (activity sign-ups) and through
 * applications (reporter authentication), by month. "{h5}" in a notice's link stands for this
 * server.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

class MineRoutes {

    static void register(BackendServer server) {
        JSONObject db = server.db;
        // Only the fields sent are changed; the answer tells the app no review is pending.
        server.route("PUT", "/peony/v1/account/{userId}", call -> {
            JSONObject user = call.user();
            if (!call.var("userId").equals(user.getString("user_id"))) {
                throw new BackendServer.ApiError(40300, "无权修改该账号");
            }
            for (String field : new String[]{"alias", "avatar", "sign"}) {
                if (call.body.containsKey(field)) {
                    user.put(field, call.body.getString(field));
                }
            }
            JSONObject result = new JSONObject(true);
            result.put("message", "修改成功");
            result.put("review_enable", false);
            return result;
        });
        server.route("POST", "/peony/v1/taskcenter/openpush", call -> {
            JSONObject user = call.userOrNull();
            if (user != null) {
                user.put("push_open", true);
            }
            return null;
        });
        server.route("GET", "/guzzle/v1/message", call -> {
            JSONArray notices = new JSONArray();
            for (Object o : db.getJSONArray("notices")) {
                if (((JSONObject) o).getIntValue("type") == call.intParam("type", 0)) {
                    notices.add(o);
                }
            }
            JSONObject page = BackendServer.page(notices, "notices_info", call);
            String text = page.toJSONString().replace("{h5}", "http://" + call.header("Host"));
            JSONObject result = new JSONObject();
            result.put("system_notices", JSON.parseObject(text));
            return result;
        });
        // Form fees: the list sits in data and the sum beside it, as totalAmount.
        server.route("GET", "/form/v1/mobile/form/payment_record", call -> {
            JSONArray records = payments(db, call, "form");
            call.extra.put("totalAmount", total(records));
            return pageOf(records, call);
        });
        server.route("GET", "/form/v1/mobile/form/payment_detail", call -> payment(db, call, "form", "order_number", call.param("order_id")));
        // Application fees: {data, total_amount}.
        server.route("GET", "/peony/v1/apply/orders", call -> {
            JSONArray records = payments(db, call, "apply");
            JSONObject result = new JSONObject(true);
            result.put("data", pageOf(records, call));
            result.put("total_amount", total(records));
            return result;
        });
        server.route("GET", "/peony/v1/apply/order/{orderId}", call -> payment(db, call, "apply", "order_id", call.var("orderId")));
    }

    /** The signed-in user's payments of one kind in the month range (yyyy-MM), newest first. */
    static JSONArray payments(JSONObject db, BackendServer.Call call, String kind) {
        String userId = call.user().getString("user_id");
        String range = call.param("range") == null ? "" : call.param("range");
        JSONArray records = new JSONArray();
        for (Object o : db.getJSONArray("payments")) {
            JSONObject payment = (JSONObject) o;
            if (payment.getString("user_id").equals(userId) && payment.getString("kind").equals(kind)
                    && payment.getString("pay_time").startsWith(range)) {
                records.add(payment);
            }
        }
        records.sort((a, b) -> ((JSONObject) b).getString("pay_time").compareTo(((JSONObject) a).getString("pay_time")));
        return records;
    }

    static double total(JSONArray records) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object o : records) {
            sum = sum.add(new BigDecimal(((JSONObject) o).getString("amount")));
        }
        return sum.doubleValue();
    }

    /** One page (1-based) under page and pagesize, as the form services count. */
    static JSONArray pageOf(JSONArray records, BackendServer.Call call) {
        int pageSize = Math.max(call.intParam("pagesize", 20), 1);
        int from = Math.min((Math.max(call.intParam("page", 1), 1) - 1) * pageSize, records.size());
        return new JSONArray(records.subList(from, Math.min(from + pageSize, records.size())));
    }

    /** The signed-in user's payment of this kind whose key holds the id. */
    static JSONObject payment(JSONObject db, BackendServer.Call call, String kind, String key, String id) {
        String userId = call.user().getString("user_id");
        for (Object o : db.getJSONArray("payments")) {
            JSONObject payment = (JSONObject) o;
            if (payment.getString("user_id").equals(userId) && payment.getString("kind").equals(kind) && payment.getString(key).equals(id)) {
                return payment;
            }
        }
        throw new BackendServer.ApiError(40400, "订单不存在");
    }
}
