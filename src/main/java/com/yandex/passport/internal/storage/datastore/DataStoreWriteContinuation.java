/*
 * A two-argument suspend lambda that calls c(key, value) on the object it is run with and returns
 * Unit. create stores that object in preferences, and invoke builds a fresh instance and runs it
 * at once; invokeSuspend never suspends.
 */
package com.yandex.passport.internal.storage.datastore;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DataStoreWriteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final P1.e_2 key;
    /**
     * Passed to c as given each time the lambda runs.
     */
    public final Set value;
    public Object preferences;

    public DataStoreWriteContinuation(P1.e_2 preferenceKey, Set set, Continuation continuation) {
        super(2, continuation);
        this.key = preferenceKey;
        this.value = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DataStoreWriteContinuation dataStoreWriteContinuation = new DataStoreWriteContinuation(this.key, this.value, continuation);
        // Each run gets its own instance, so the shared key and set stay fixed while the target
        // object varies.
        dataStoreWriteContinuation.preferences = obj;
        return dataStoreWriteContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataStoreWriteContinuation) create((P1.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        P1.b_2 preferencesEditor = (P1.b_2) this.preferences;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before anything is written.
        ResultKt.throwOnFailure(obj);
        P1.e_2 key = this.key;
        Set set = this.value;
        // A null target throws NullPointerException here, before c is called.
        preferencesEditor.getClass();
        preferencesEditor.c(key, set);
        return Unit.INSTANCE;
    }
}
