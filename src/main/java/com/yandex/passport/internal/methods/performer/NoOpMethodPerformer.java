/*
 * Performer that ignores the method and answers Unit. One shared INSTANCE exists, declared on the
 * raw MethodPerformer type so it accepts any BaseMethod.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.BaseMethod;
import kotlin.Unit;

public final class NoOpMethodPerformer implements MethodPerformer {
    public static final NoOpMethodPerformer INSTANCE;

    static {
        INSTANCE = new NoOpMethodPerformer();
    }

    public NoOpMethodPerformer() {
    }

    @Override
    public final Object perform(final BaseMethod baseMethod) {
        return Unit.INSTANCE;
    }
}
