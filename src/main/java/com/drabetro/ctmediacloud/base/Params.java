/*
 * Collects parameters in a mutable map that put fills and getUrlParams hands out by reference; a
 * repeated key keeps its last value.
 */
package com.drabetro.ctmediacloud.base;

import java.util.HashMap;

/**
 * Request parameters: the query of a GET, the form fields of a POST.
 */
public class Params {
    public HashMap<String, Object> urlParams = new HashMap<>();

    public void put(String key, Object value) {
        urlParams.put(key, value);
    }

    public HashMap<String, Object> getUrlParams() {
        return urlParams;
    }
}
