/*
 * Per-value handler for a Boolean flow that copies each emitted value into the backHandler
 * MutableState. invoke unboxes the value, boxes it again, and passes it to create. create makes a
 * new instance that holds the value in visible, and invokeSuspend then writes that value to the
 * state and returns Unit.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadingVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean visible;

    public final MutableState<Boolean> backHandler;

    public LoadingVisibilityCollector(MutableState<Boolean> compositionBackHandler, Continuation continuation) {
        super(2, continuation);
        this.backHandler = compositionBackHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadingVisibilityCollector loadingVisibilityCollector = new LoadingVisibilityCollector(this.backHandler, continuation);
        // Auto-unboxing; invoke always passes a non-null Boolean, and a null here would throw
        // NullPointerException.
        loadingVisibilityCollector.visible = (Boolean) obj;
        return loadingVisibilityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        return ((LoadingVisibilityCollector) create(Boolean.valueOf(zBooleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Captured before throwOnFailure but written after it, so a failure resume value leaves
        // backHandler unchanged.
        boolean visible = this.visible;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.backHandler.setValue(Boolean.valueOf(visible));
        return Unit.INSTANCE;
    }
}
