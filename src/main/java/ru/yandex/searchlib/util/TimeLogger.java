/*
 * Holds a level constant of zero and a concurrent map of Long values keyed by object.
 */
package ru.yandex.searchlib.util;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TimeLogger {

    public static final int level = 0;

    private static final ConcurrentHashMap<Object, Long> startTimes = new ConcurrentHashMap<>();
}
