/*
 * label is fixed by the constructor; select starts false and is filled from JSON by
 * LabelEntity.createInterests.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;

/**
 * One interest label on the start pages; select is the user's choice.
 */
public class InterestEntity implements Serializable {

    public String label;
    public boolean select;

    public InterestEntity(String label) {
        this.label = label;
    }
}
