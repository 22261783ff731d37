/*
 * Trend config whose trends are always reported as enabled.
 */
package ru.yandex.searchlib;

public final class SimpleTrendConfig implements TrendConfig {
    @Override
    public final boolean isTrendEnabled() {
        return true;
    }
}
