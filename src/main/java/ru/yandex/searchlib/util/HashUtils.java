/*
 * Shared uppercase hexadecimal digit table, indexed by a 4-bit nibble value from 0 to 15.
 */
package ru.yandex.searchlib.util;

public abstract class HashUtils {

    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

}
