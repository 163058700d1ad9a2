/*
 * The getter and setter let fastjson fill the private site field by its bean property.
 */
package com.drabetro.client.data.model;

/**
 * The payload of the login token, read by fastjson; only the site is used.
 */
public class Token {

    private String site;

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
