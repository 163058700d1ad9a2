package com.drabetro.ctmediacloud.config;

/**
 * Posted when the server says the session is over (the account signed in elsewhere, or the
 * token is no longer valid).
 */
public class KickLineEvent {
}
