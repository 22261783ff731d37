/*
 * Keeps the state of ValidationUseCase.validate over suspensions: an AccountsRepository,
 * UpdateMasterTokenParams, an untyped object and two Throwable slots that hold exceptions across a
 * suspension. Resuming records the value and re-enters validate with this frame.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.AccountsRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidationContinuation extends ContinuationImpl {
    public AccountsRepository accountsRepository;
    public UpdateMasterTokenParams params;
    public Object savedObject;
    public Throwable savedThrowable;
    public Object result;
    public int label;
    public Throwable throwable;
    public final ValidationUseCase useCase;

    public ValidationContinuation(ValidationUseCase validationUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = validationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.validate(null, this);
    }
}
