/*
 * Keeps the suspended state of AccountLookupMiddleware.lookupAccount, with an account saved across
 * the suspension, and calls lookupAccount again with itself as continuation when resumed.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.PassportAccount;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountLookupContinuation extends ContinuationImpl {

    public final AccountLookupMiddleware owner;
    public PassportAccount account;
    public Object result;
    public int label;

    public AccountLookupContinuation(AccountLookupMiddleware accountLookupMiddleware, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountLookupMiddleware;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return AccountLookupMiddleware.lookupAccount(this.owner, null, null, this);
    }
}
