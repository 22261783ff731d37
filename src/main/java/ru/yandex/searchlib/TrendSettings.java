/*
 * A single flag query; reportDailyStats reads it as "trend" via FilteredBarTrendSettings.
 */
package ru.yandex.searchlib;

public interface TrendSettings {
    boolean isTrendEnabled();
}
