package com.lanlalix.park.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class VerificationUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for an 11-digit mainland mobile number starting 13-19. Otherwise throws, with the
     * message the caller shows; the text is checked as given, not trimmed.
     */
    public static boolean isPhone(String phone) throws VerificationException {
        if (TextUtils.isEmpty(phone)) {
            throw new VerificationException("请输入手机号");
        }
        if (!PHONE.matcher(phone).matches()) {
            throw new VerificationException("请输入正确的手机号");
        }
        return true;
    }

    public static class VerificationException extends Exception {
        public VerificationException(String message) {
            super(message);
        }
    }
}
