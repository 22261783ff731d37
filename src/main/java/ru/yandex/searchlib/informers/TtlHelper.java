/*
 * Reusable holder for a running minimum TTL, pooled so computeUpdateDelay can reuse instances; the
 * pool keeps at most four idle helpers.
 */
package ru.yandex.searchlib.informers;

import androidx.core.util.Pools;

public class TtlHelper {

    public static final Pools.SynchronizedPool<TtlHelper> pool = new Pools.SynchronizedPool<>(4);

    public long ttl;

    private TtlHelper() {
        ttl = Long.MAX_VALUE;
    }

    public static TtlHelper obtain() {
        TtlHelper ttlHelper = (TtlHelper) pool.acquire();
        if (ttlHelper == null) {
            ttlHelper = new TtlHelper();
        } else {
            // Reset so that a reused helper starts with no TTL.
            ttlHelper.ttl = Long.MAX_VALUE;
        }
        return ttlHelper;
    }

    public final void release() {
        pool.release(this);
    }
}
