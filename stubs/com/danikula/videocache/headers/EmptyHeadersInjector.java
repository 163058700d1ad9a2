/*
 * Stand-in for AndroidVideoCache's EmptyHeadersInjector (com.danikula:videocache), which is not
 * served: adds no extra headers to the requests sent to a video's source.
 */
package com.danikula.videocache.headers;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeadersInjector {

    public Map<String, String> addHeaders(String url) {
        return new HashMap<>();
    }
}
