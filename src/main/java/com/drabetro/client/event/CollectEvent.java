/*
 * Pairs an id with a collect flag; the constructor only copies both into public, non-final fields.
 */
package com.drabetro.client.event;

import java.io.Serializable;

/**
 * 收藏事件: the post id and whether it is now collected.
 */
public class CollectEvent implements Serializable {
    public String id;
    public boolean isCollect;

    public CollectEvent(String id, boolean isCollect) {
        this.id = id;
        this.isCollect = isCollect;
    }
}
