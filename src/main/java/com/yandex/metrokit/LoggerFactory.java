/*
 * Static entry point that obtains the Logger instance from native code.
 */
package com.yandex.metrokit;

public class LoggerFactory
{

    public static native Logger getLoggerInstance();

}
