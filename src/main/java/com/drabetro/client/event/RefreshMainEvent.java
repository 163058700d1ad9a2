/*
 * Carries one refresh flag in a public field that the constructor sets and receivers read
 * directly.
 */
package com.drabetro.client.event;

import java.io.Serializable;

public class RefreshMainEvent implements Serializable {
    /**
     * False once the main list has finished refreshing.
     */
    public boolean refresh;

    public RefreshMainEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
