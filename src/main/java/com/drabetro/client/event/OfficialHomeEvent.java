/*
 * Serializable pair of indexes; the one-argument constructor leaves secondIndex at its default 0.
 */
package com.drabetro.client.event;

import java.io.Serializable;

public class OfficialHomeEvent implements Serializable {
    public int index;
    public int secondIndex;

    public OfficialHomeEvent(int index) {
        this.index = index;
    }

    public OfficialHomeEvent(int index, int secondIndex) {
        this.index = index;
        this.secondIndex = secondIndex;
    }
}
