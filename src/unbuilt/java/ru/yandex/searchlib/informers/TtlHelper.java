package ru.yandex.searchlib.informers;

import G.d_2;

public class TtlHelper {

    public static final d_2 pool = new d_2(4);

    public long ttl;

    private TtlHelper() {
        ttl = Long.MAX_VALUE;
    }

    /**
     * A pooled instance is reset to Long.MAX_VALUE so callers can fold values with Math.min.
     */
    public static TtlHelper obtain() {
        TtlHelper ttlHelper = (TtlHelper) pool.a();
        if (ttlHelper == null) {
            ttlHelper = new TtlHelper();
        } else {
            ttlHelper.ttl = Long.MAX_VALUE;
        }
        return ttlHelper;
    }

    public final void release() {
        pool.b(this);
    }
}
