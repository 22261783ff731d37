/*
 * Resumption frame for CookieByTokenPerformer.fetchAndStoreCookie, keeping login and uid across
 * suspensions. invokeSuspend flags label and re-enters the call, but unlike the other frames it
 * returns the outcome as is, without boxing.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.core.Uid;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondaryStateMachine extends ContinuationImpl {
    public String login;
    public Object result;
    public int label;
    public final CookieByTokenPerformer performer;
    public Uid uid;

    public SecondaryStateMachine(final CookieByTokenPerformer performer, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.performer = performer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.performer.fetchAndStoreCookie(null, null, this);
    }
}
