/*
 * Static entry point that obtains the DebugOptions instance from native code.
 */
package com.yandex.metrokit;

public class DebugOptionsFactory
{

    public static native DebugOptions getDebugOptionsInstance();

}
