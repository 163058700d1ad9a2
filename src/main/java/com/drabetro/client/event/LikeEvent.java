/*
 * Pairs an id with a like flag, both copied by the constructor into public, non-final fields.
 */
package com.drabetro.client.event;

import java.io.Serializable;

/**
 * 点赞事件: the post id and whether it is now liked.
 */
public class LikeEvent implements Serializable {
    public String id;
    public boolean isLiked;

    public LikeEvent(String id, boolean isLiked) {
        this.id = id;
        this.isLiked = isLiked;
    }
}
