/*
 * Signs a string with HMAC-SHA256 under a string key, both encoded as UTF-8, and returns the
 * 32-byte digest as 64 hex characters.
 */
package com.drabetro.client.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMacSHA256Utils {

    /**
     * The HMAC-SHA256 of the data under the key, as lowercase hex.
     */
    public static String hmacSHA256(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // Masking gives the unsigned byte so every byte prints as two digits, e.g. -1
                // becomes ff.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            // Checked failures from getInstance or init come back unchecked, so callers need no
            // try block.
            throw new IllegalStateException(e);
        }
    }
}
