/*
 * Keeps the state of ClientUseCase.connect across a suspension: the AuthBySmsTrack, a Function2
 * and an ErrorWithCause are saved here, and invokeSuspend re-enters connect with this object.
 */
package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.internal.ui.ErrorWithCause;
import com.yandex.passport.internal.ui.domik.AuthBySmsTrack;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ClientContinuation extends ContinuationImpl {
    public AuthBySmsTrack track;
    public Function2 function;
    public ErrorWithCause error;
    public int label;
    public final ClientUseCase owner;
    public Object result;

    public ClientContinuation(ClientUseCase clientUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = clientUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Nulls take the place of connect's three original arguments; the awaited outcome is in
        // result.
        return this.owner.connect(null, null, null, this);
    }
}
