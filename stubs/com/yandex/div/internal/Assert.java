package com.yandex.div.internal;

/** Stand-in for the maker's layout SDK (not in the tree): its internal assertions, which are off here. */
public final class Assert {
    private Assert() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void fail(String message) {
        throw new AssertionError(message);
    }
}
