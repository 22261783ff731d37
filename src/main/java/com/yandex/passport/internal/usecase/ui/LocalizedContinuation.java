/*
 * Keeps the state of ScopeAuthUrlUseCase.loadUrl across suspensions: the ScopeUrlParams, a Locale,
 * a Uid, a GetAuthorizationUrlUseCase and three ints are saved here, and invokeSuspend re-enters
 * loadUrl with this object.
 */
package com.yandex.passport.internal.usecase.ui;

import java.util.Locale;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocalizedContinuation extends ContinuationImpl {
    public ScopeUrlParams params;
    public Locale locale;
    public Uid uid;
    public GetAuthorizationUrlUseCase authorizationUrlUseCase;
    public int label;
    public final ScopeAuthUrlUseCase owner;
    public int spilledInt0;
    public int spilledInt1;
    public int spilledInt2;
    public Object result;

    public LocalizedContinuation(ScopeAuthUrlUseCase scopeAuthUrlUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = scopeAuthUrlUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces loadUrl's original argument; its return value, a result or the suspension
        // marker, goes back to ContinuationImpl unchanged.
        return this.owner.loadUrl(null, this);
    }
}
