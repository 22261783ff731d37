/*
 * Keeps the suspended state of AccountLookupMiddleware.relogin, holding login properties, two uids
 * and an account across the suspension, and calls relogin again with itself when resumed.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.properties.LoginProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloginContinuation extends ContinuationImpl {

    public final AccountLookupMiddleware owner;
    public LoginProperties properties;
    public Uid uid;
    public Uid targetUid;
    public PassportAccount account;
    public Object result;
    public int label;

    public ReloginContinuation(AccountLookupMiddleware accountLookupMiddleware, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountLookupMiddleware;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the call as a resume, so relogin goes on from its saved step
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.relogin(null, null, null, this);
    }
}
