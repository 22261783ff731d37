package com.yandex.passport.internal.storage;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.reactive.MultiCaseFunction;
import kotlin.ResultKt;

/**
 * Suspend lambda that takes a Set, returns a copy of it without the entries that a
 * MultiCaseFunction built from list picks (kind 25: those not listed or expired).
 */
public final class SetForEachContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList list;
    public Object value;

    public SetForEachContinuation(ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The same list instance is handed to every new lambda, so all of them see its current
        // contents.
        SetForEachContinuation setForEachContinuation = new SetForEachContinuation(this.list, continuation);
        setForEachContinuation.value = obj;
        return setForEachContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetForEachContinuation) create((Set) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set set = (Set) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Works on a copy so the original set is left untouched.
        Set copy = kotlin.collections.CollectionsKt.toMutableSet((Iterable) set);
        // The outcome depends on what list holds when this runs, not when the lambda was created.
        kotlin.collections.CollectionsKt.removeAll(copy, (kotlin.jvm.functions.Function1) new MultiCaseFunction(25, this.list));
        return copy;
    }
}
