package com.yandex.passport.internal.analytics;

/**
 * The base of the config locations (`internal/config/*Location`): a location under its name, and
 * the kind of params it is (1 for a location).
 */
public abstract class EventParams {
    public final String name;
    public final int kind;

    public EventParams(final String name, final int kind) {
        this.name = name;
        this.kind = kind;
    }
}
