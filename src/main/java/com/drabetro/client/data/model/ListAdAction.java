/*
 * Carries a single creativeId string, set through the constructor.
 */
package com.drabetro.client.data.model;

public class ListAdAction {

    public String creativeId;

    public ListAdAction(String creativeId){
        this.creativeId = creativeId;
    }
}
