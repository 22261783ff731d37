package com.yandex.passport.sloth.url;

/**
 * Stateless; share INSTANCE instead of creating new objects.
 */
public final class ViewStateSingleton extends P6.b_2 {
    public static final ViewStateSingleton INSTANCE = new ViewStateSingleton();
}
