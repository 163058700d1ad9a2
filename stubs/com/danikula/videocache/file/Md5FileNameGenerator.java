/*
 * Stand-in for AndroidVideoCache's Md5FileNameGenerator (com.danikula:videocache), which is not
 * served: names a video's cache file by the MD5 of its URL, keeping the URL's short extension.
 */
package com.danikula.videocache.file;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5FileNameGenerator {
    private static final int MAX_EXTENSION_LENGTH = 4;

    public String generate(String url) {
        String name = md5(url);
        int dot = url.lastIndexOf('.');
        // The extension is taken only from the last path segment, e.g. ".../a.mp4" gives "<md5>.mp4".
        if (dot > url.lastIndexOf('/') && url.length() - dot - 1 <= MAX_EXTENSION_LENGTH && dot < url.length() - 1) {
            return name + url.substring(dot);
        }
        return name;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
