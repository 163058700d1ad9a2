/*
 * Maps payment JSON to one Serializable record, used both for list rows and for the detail screen.
 * The detail factory reuses the row factory and then adds pay_channel, so both read the five
 * shared keys the same way.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One payment: a row of the payment records and the payment detail. The fields carry the
 * server's key names.
 */
public class PaymentRecord implements Serializable {

    public String name;
    public String amount;
    public String pay_time;
    public String order_id;
    public String order_number;
    //1 支付宝 其他 微信
    public int pay_channel;

    /**
     * A row of the payment record list.
     */
    public static PaymentRecord createPaymentRecordFromJson(JSONObject jsonObject) {
        PaymentRecord record = new PaymentRecord();
        try {
            record.name = jsonObject.getString("name");
            record.amount = jsonObject.getString("amount");
            record.pay_time = jsonObject.getString("pay_time");
            record.order_id = jsonObject.getString("order_id");
            record.order_number = jsonObject.getString("order_number");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return record;
    }

    /**
     * The detail of one payment: a row's fields and the payment channel.
     */
    public static PaymentRecord createPaymentDetailFromJson(JSONObject jsonObject) {
        // Never null here, because the row factory catches its own failures and always returns a
        // record, even for a null object. A null object then throws again on the read below, and
        // that is caught too.
        PaymentRecord record = createPaymentRecordFromJson(jsonObject);
        try {
            record.pay_channel = jsonObject.getIntValue("pay_channel");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return record;
    }
}
