/*
 * Carries an auto-login run's locals across suspensions, such as counters, retries, the account
 * list, tokens and uid, and hands control back to its owner when resumed.
 */
package com.yandex.passport.internal.autologin;

import com.yandex.passport.internal.AccountsRepository;
import com.yandex.passport.common.core.Uid;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of AutoLoginUseCase.runFlow()
public final class AutologinFlowContinuation extends ContinuationImpl {
    public int count;
    public int index;
    public int label;
    public int retries;
    public AutoLoginRequest state;
    public List accountList;
    public Map attributes;
    public AccountsRepository account;
    public Object result;
    public List tokens;
    public Uid uid;

    public final AutoLoginUseCase owner;

    public Object first;
    public Object second;

    public AutologinFlowContinuation(AutoLoginUseCase autoLoginUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = autoLoginUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed into label before re-entry, and the step number stays in the lower
        // bits. runFlow gets null plus this object, so it continues from these saved fields and
        // not from a new request.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runFlow(null, this);
    }
}
