/*
 * Static helper that hashes text with MD5 and writes the digest as lowercase hex.
 */
package code.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具
 */
public class CipherUtils {

    /**
     * MD5加密
     *
     * @return 32位小写十六进制
     */
    public static String md5L(String plain) {
        try {
            // A null plain throws NullPointerException when it is encoded.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0–255, so byte -1 prints "ff" and 10 prints
                // "0a"; 16 bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Java platforms must support MD5 and UTF-8, so these checked exceptions are rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
