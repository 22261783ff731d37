package com.yandex.mapkit.transport;

/** Utility class. */
public class SourcesVersion {
    /**
     * Returns the sources version string.
     */
    public static String get() {
        // Fixed literal: every call returns the same string, with no native lookup.
        return "148.18.17";
    }
}
