/*
 * Turns a string into the uppercase hex MD5 digest of its UTF-8 bytes: 32 characters for the
 * 16-byte digest. It falls back to the string's hashCode in hex when MD5 is unavailable.
 */
package ru.yandex.searchlib.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class FileNameGenerator {

    public static String md5Hex(String str) {
        String md5Str = null;
        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");

            md5.update(str.getBytes(Charset.forName("UTF-8")));
            byte[] bytes = md5.digest();

            if (bytes != null) {
                char[] ret = new char[bytes.length * 2];
                for (int i = 0; i < bytes.length; i++) {
                    // Masking with 0xff stops sign extension, so byte -1 maps to index 15 for both
                    // nibbles and gives "FF" instead of a negative index.
                    ret[i * 2] = HashUtils.HEX_CHARS[(bytes[i] & 0xff) >>> 4];
                    ret[i * 2 + 1] = HashUtils.HEX_CHARS[bytes[i] & 0x0f];
                }
                md5Str = new String(ret);
            }

        } catch (NoSuchAlgorithmException ex) {
            ex.getMessage();
            int logLevel = Log.level;
        }

        // In the fallback, %02X pads to at least two digits, and a negative hashCode prints as its
        // eight-digit two's-complement hex.
        return null != md5Str ? md5Str : String.format("%02X", str.hashCode());
    }

}
