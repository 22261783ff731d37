/*
 * Holds two shared LruCache instances, sized for 5 and 6 entries, created once when the class
 * loads.
 */
package com.yandex.passport.internal.common;

import android.util.LruCache;

public abstract class Schedulers {

    public static final LruCache ioScheduler;
    public static final LruCache computeScheduler;

    static {
        ioScheduler = new LruCache(5);
        computeScheduler = new LruCache(6);
    }
}
