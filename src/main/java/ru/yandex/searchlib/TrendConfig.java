package ru.yandex.searchlib;

/**
 * The configured trend switch. SimpleTrendConfig always reports it as enabled.
 */
public interface TrendConfig {
    boolean isTrendEnabled();

    /** The older generation's name of isTrendEnabled. */
    default boolean isEnabled() {
        return isTrendEnabled();
    }
}
