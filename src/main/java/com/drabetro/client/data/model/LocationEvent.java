/*
 * Carries a single int event code, set through the constructor.
 */
package com.drabetro.client.data.model;

public class LocationEvent {

    public int event;

    public LocationEvent(int event){
        this.event = event;
    }
}
