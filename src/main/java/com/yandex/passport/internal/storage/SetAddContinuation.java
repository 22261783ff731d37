/*
 * create binds the incoming set to a new instance, and invoke builds that instance and runs it at
 * once. invokeSuspend never suspends, so the call returns the new set directly.
 */
package com.yandex.passport.internal.storage;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Suspend lambda that takes a Set and returns a copy of it with repository added.
 */
public final class SetAddContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Added to every set this lambda receives.
     */
    public final IntWrapper repository;
    /**
     * The input set, set only by create.
     */
    public Object value;

    public SetAddContinuation(IntWrapper intWrapper, Continuation continuation) {
        super(2, continuation);
        this.repository = intWrapper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance for each call, so concurrent calls never share the value field.
        SetAddContinuation setAddContinuation = new SetAddContinuation(this.repository, continuation);
        setAddContinuation.value = obj;
        return setAddContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetAddContinuation) create((Set) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set set = (Set) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure, this rethrows it before the set is read.
        ResultKt.throwOnFailure(obj);
        // Works on a copy so the original set is left untouched.
        Set copy = kotlin.collections.CollectionsKt.toMutableSet((Iterable) set);
        // Set rules apply: {a} gives {a, repository}, and a set that already holds repository
        // comes back equal to the input.
        copy.add(this.repository);
        return copy;
    }
}
