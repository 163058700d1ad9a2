/*
 * Serializable holder of a follow flag and an optional id; the one-argument constructor leaves id
 * null.
 */
package com.drabetro.client.event;

import java.io.Serializable;

public class SubscribeEvent implements Serializable {
    /**
     * 订阅事件
     */
    public String id;
    public boolean isFollow;

    public SubscribeEvent(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public SubscribeEvent(String id, boolean isFollow) {
        this.id = id;
        this.isFollow = isFollow;
    }
}
