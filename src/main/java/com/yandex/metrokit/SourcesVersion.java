/*
 * Supplies the sources version as a fixed string through one static getter.
 */
package com.yandex.metrokit;

public class SourcesVersion {
    public static String get() {
        return "1.2.30";
    }

}
