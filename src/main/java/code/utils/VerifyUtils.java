/*
 * Format check for mobile numbers using one precompiled pattern.
 */
package code.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class VerifyUtils {

    /**
     * Digit 1, then 3–9, then nine digits: "13800138000" matches, "12800138000" fails on the
     * second digit.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为11位手机号，null为false
     */
    public static boolean matcherMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
