/*
 * Resumption state for RotationController.rotate. On resume, invokeSuspend stores the delivered
 * value in result, flags label and calls rotate again with this object. Rotate then carries on
 * from the step that label records.
 */
package com.yandex.passport.internal.rotation;

import com.yandex.passport.internal.core.accounts.AccountData;
import com.yandex.passport.internal.credentials.ClientCredentials;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RotationContinuation extends ContinuationImpl {
    /**
     * Working values that rotate can store here before it suspends and read back when resumed.
     */
    public RotationController controller;
    public RotationParams request;
    public ClientCredentials credentials;
    public AccountData account;
    public QuarantineMasterToken entry;
    public int index;
    public Object result;
    public int label;
    public final RotationController owner;

    public RotationContinuation(RotationController rotationController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rotationController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call, so rotate reuses this object instead of
        // wrapping a new one; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.rotate(null, this);
    }
}
