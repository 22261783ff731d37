/*
 * Keeps the state of ClientUseCase.disconnect across suspensions, including a Closeable, a
 * UiState, a saved value and two ints, and re-enters disconnect with this object once the awaited
 * call completes.
 */
package com.yandex.passport.internal.usecase.ui;

import java.io.Closeable;

import com.yandex.passport.internal.ui.base.UiState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseContinuation extends ContinuationImpl {
    public ClientUseCase useCase;
    public UiState uiState;
    public Closeable closeable;
    public Object spilledValue;
    public int label;
    public final ClientUseCase owner;
    public int spilledInt0;
    public int spilledInt1;
    public Object result;

    public CloseContinuation(ClientUseCase clientUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = clientUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces disconnect's original argument, and this object's fields carry its state
        // instead.
        return this.owner.disconnect(null, this);
    }
}
