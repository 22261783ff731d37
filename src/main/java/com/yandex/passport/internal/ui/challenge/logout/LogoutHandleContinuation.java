/*
 * Resumption frame for IntentHandler.handleLogout. invokeSuspend saves the step outcome, sets
 * label's sign bit to mark a resumption and calls handleLogout again with this object, returning
 * its result unchanged.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutHandleContinuation extends ContinuationImpl {
    public final IntentHandler owner;
    public Object result;
    public int label;

    public LogoutHandleContinuation(IntentHandler intentHandler,
                                    ContinuationImpl continuation) {
        super(continuation);
        this.owner = intentHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleLogout(this);
    }
}
