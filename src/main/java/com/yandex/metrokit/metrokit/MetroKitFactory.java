/*
 * Entry point: the native builder() method supplies a MetroKitBuilder to configure.
 */
package com.yandex.metrokit.metrokit;

public class MetroKitFactory {
    public static native MetroKitBuilder builder();
}
