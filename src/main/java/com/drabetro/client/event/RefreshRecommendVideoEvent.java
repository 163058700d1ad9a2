/*
 * Wraps a single refresh flag, set by the constructor and read straight from its public field.
 */
package com.drabetro.client.event;

import java.io.Serializable;

public class RefreshRecommendVideoEvent implements Serializable {
    /**
     * True asks the recommended short videos to refresh.
     */
    public boolean refresh;

    public RefreshRecommendVideoEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
