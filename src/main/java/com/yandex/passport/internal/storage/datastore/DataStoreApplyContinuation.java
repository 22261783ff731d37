/*
 * A two-argument suspend lambda that calls b(key) on the object it is run with and returns Unit.
 * create stores that object in value, and invoke builds a fresh instance and runs it at once;
 * invokeSuspend never suspends.
 */
package com.yandex.passport.internal.storage.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DataStoreApplyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The only argument passed to b.
     */
    public final P1.e_2 key;
    public Object value;

    public DataStoreApplyContinuation(P1.e_2 preferenceKey, Continuation continuation) {
        super(2, continuation);
        this.key = preferenceKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DataStoreApplyContinuation dataStoreApplyContinuation = new DataStoreApplyContinuation(this.key, continuation);
        dataStoreApplyContinuation.value = obj;
        return dataStoreApplyContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not a P1.b_2 throws ClassCastException here.
        return ((DataStoreApplyContinuation) create((P1.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        P1.b_2 preferencesEditor = (P1.b_2) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the object is used.
        ResultKt.throwOnFailure(obj);
        preferencesEditor.b(this.key);
        return Unit.INSTANCE;
    }
}
