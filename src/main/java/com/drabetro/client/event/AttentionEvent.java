/*
 * Pairs an id with a follow flag; the constructor only copies both into public, non-final fields.
 */
package com.drabetro.client.event;

import java.io.Serializable;

/**
 * 关注事件: the account id and whether it is now followed.
 */
public class AttentionEvent implements Serializable {
    public String id;
    public boolean isFollow;

    public AttentionEvent(String id, boolean isFollow) {
        this.id = id;
        this.isFollow = isFollow;
    }
}
