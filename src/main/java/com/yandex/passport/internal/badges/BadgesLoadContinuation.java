/*
 * Resume state for BadgesLoader.handleEvent; it keeps the loader in state across a suspension.
 */
package com.yandex.passport.internal.badges;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BadgesLoadContinuation extends ContinuationImpl {
    public BadgesLoader state;
    public int label;
    public Object result;
    public final BadgesLoader owner;

    public BadgesLoadContinuation(BadgesLoader badgesLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = badgesLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unit takes the place of the original event argument on re-entry, and the sign bit on
        // label marks the call as a resume.
        return this.owner.handleEvent(kotlin.Unit.INSTANCE, this);
    }
}
