/*
 * Holds a shared instance and a Partitions value that is built once, at class load, from a
 * one-element list holding a FilterItem made with FilterItem.DEFAULT_VALUE.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.entities.Partitions;

public final class FilterDefaults {
    public static final FilterDefaults instance = new FilterDefaults();
    public static final Partitions partitions = new Partitions(kotlin.collections.CollectionsKt.listOf(
        new FilterItem[]{new FilterItem(FilterItem.DEFAULT_VALUE)}
    ));

    static {
        // Result is not used.
        kotlin.collections.CollectionsKt.listOf(new FilterItem[]{new FilterItem(FilterItem.SECONDARY_VALUE)});
    }
}
