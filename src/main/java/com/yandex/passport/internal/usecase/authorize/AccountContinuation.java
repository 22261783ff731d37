/*
 * Keeps the state of AuthorizeUseCase.authorizeAndSave while it is suspended: the use case, two
 * AuthorizeParams2 references and an int survive the suspension, and invokeSuspend re-enters the
 * static method with this object.
 */
package com.yandex.passport.internal.usecase.authorize;

import com.yandex.passport.internal.usecase.AuthorizeUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountContinuation extends ContinuationImpl {
    public AuthorizeUseCase useCase;
    public AuthorizeParams2 params;
    public AuthorizeParams2 spilledParams;
    public int label;
    public final AuthorizeUseCase owner;
    public int spilledInt;
    public Object result;

    public AccountContinuation(AuthorizeUseCase authorizeUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authorizeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null takes the place of the original second argument.
        return AuthorizeUseCase.authorizeAndSave(this.owner, null, this);
    }
}
