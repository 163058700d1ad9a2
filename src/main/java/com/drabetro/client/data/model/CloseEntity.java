/*
 * Holds a single closeAll flag, given through the constructor.
 */
package com.drabetro.client.data.model;

public class CloseEntity {
    public boolean closeAll;

    public CloseEntity(boolean closeAll){
        this.closeAll = closeAll;
    }
}
