/*
 * Plain carrier for the new token string, posted on the event bus by ParseEntityFunc.
 */
package com.drabetro.ctmediacloud.config;

/**
 * Posted when the server hands out a new token in place of the one the request carried.
 */
public class TokenEvent {
    public String token;

    public TokenEvent(String token) {
        this.token = token;
    }
}
