/*
 * Holds a from and to integer pair together with a callback; it has no behavior of its own.
 */
package com.yandex.passport.internal.ui.util;

import kotlin.jvm.functions.Function1;

public final class RangeCallback {
    public final Function1 callback;
    public final int from;
    public final int to;

    public RangeCallback(int from, int to, Function1 callback) {
        this.from = from;
        this.to = to;
        this.callback = callback;
    }
}
