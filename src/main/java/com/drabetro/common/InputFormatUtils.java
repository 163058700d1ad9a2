/*
 * Validation and masking for phone numbers and passwords that the user types.
 */
package com.drabetro.common;

import android.text.TextUtils;

public class InputFormatUtils {

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobilPhone(String phone) {
        // matches needs the whole string to fit, so spaces or a +86 prefix fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean containEnglishLetters(String text) {
        // (?s) lets the dot span line breaks, so a letter on any line counts.
        return text != null && text.matches("(?s).*[a-zA-Z].*");
    }

    /**
     * Hides the middle four digits: 13812345678 gives 138****5678. Shorter text is returned as it
     * is.
     */
    public static String getEncryptedPhoneNum(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from the eighth on, so longer input
        // keeps its whole tail.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * A password of 6 to 16 characters.
     */
    public static boolean checkPassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 16;
    }
}
