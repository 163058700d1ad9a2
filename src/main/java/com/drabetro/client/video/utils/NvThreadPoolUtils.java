/*
 * Creates the cached pool on first use and hands out the same one after that; synchronized so that
 * two first callers can't each make one.
 */
package com.drabetro.client.video.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One pool for the video screens' background work.
 */
public class NvThreadPoolUtils {
    private static ExecutorService executor;

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
