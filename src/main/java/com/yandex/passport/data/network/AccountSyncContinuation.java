/*
 * Keeps the suspended state of DeviceCodeUseCase.requestDeviceCode. result receives the value the
 * coroutine resumes with, and label records where to continue. invokeSuspend re-enters
 * requestDeviceCode with this object.
 */
package com.yandex.passport.data.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceCodeUseCase this$0;

    public AccountSyncContinuation(final DeviceCodeUseCase deviceCodeUseCase, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = deviceCodeUseCase;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this object as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestDeviceCode(null, this);
    }
}
