/*
 * Holds one shared LruCache, created once when the class initializes.
 */
package app.scheme2;

import cache.LruCache;

public abstract class SchemeConstants {

    public static final LruCache DEFAULT_CALLBACK;

    static {
        DEFAULT_CALLBACK = new LruCache(22);
    }
}
