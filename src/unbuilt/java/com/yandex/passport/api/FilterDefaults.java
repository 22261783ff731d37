package com.yandex.passport.api;

import com.yandex.passport.internal.entities.Partitions;

public final class FilterDefaults {
    public static final FilterDefaults instance = new FilterDefaults();
    /**
     * Holds exactly one FilterItem, built from FilterItem.DEFAULT_VALUE.
     */
    public static final Partitions partitions = new Partitions(sb.m_2.t0(
        new FilterItem[]{new FilterItem(FilterItem.DEFAULT_VALUE)}
    ));

    static {
        // Result is not used.
        sb.m_2.t0(new FilterItem[]{new FilterItem(FilterItem.SECONDARY_VALUE)});
    }
}
