/*
 * Computes the MD5 digest of a string's UTF-8 bytes and writes it as lowercase hexadecimal.
 */
package com.valrinor.framework.utils.md5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 描述：MD5 摘要
 **/
public class MD5 {

    /**
     * @return UTF-8 字节的 MD5，32 位小写十六进制
     */
    public static String getStringMD5(String text) {
        try {
            // A null text throws NullPointerException from getBytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, and %02x pads it: byte -1 becomes
                // "ff" and byte 10 becomes "0a". The 16 bytes always give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch is not expected to run;
            // it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
