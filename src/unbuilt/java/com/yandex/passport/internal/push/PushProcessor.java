package com.yandex.passport.internal.push;

public abstract class PushProcessor {

    /**
     * Subclasses receive the push service and a lookup continuation.
     */
    public abstract Object handle(PushService pushService, PushLookupContinuation continuation);
}
