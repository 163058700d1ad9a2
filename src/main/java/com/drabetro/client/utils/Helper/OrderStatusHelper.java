/*
 * Holds one process-wide static boolean, read through getOrderFinish and written through
 * setOrderFinish; it starts false.
 */
package com.drabetro.client.utils.Helper;

public class OrderStatusHelper {

    public static boolean orderStatus;


    public static boolean getOrderFinish() {
        return orderStatus;
    }

    public static void setOrderFinish(boolean orderChanged) {
        orderStatus = orderChanged;
    }
}
