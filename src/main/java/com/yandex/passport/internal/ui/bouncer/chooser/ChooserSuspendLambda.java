/*
 * Coroutine body that calls the stored Function1 once with the captured CreateProfileData and
 * finishes without suspending. invoke builds a fresh copy bound to the given continuation through
 * create, then runs that copy's body directly.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import com.yandex.passport.internal.ui.bouncer.model.CreateProfileData;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ChooserSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $eventFlow$delegate;
    public final CreateProfileData $result;

    public ChooserSuspendLambda(Function1 unaryFunction, CreateProfileData createProfileData, Continuation continuation) {
        super(2, continuation);
        this.$eventFlow$delegate = unaryFunction;
        this.$result = createProfileData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured values into a new instance, so each run is bound to its own
        // continuation.
        return new ChooserSuspendLambda(this.$eventFlow$delegate, this.$result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChooserSuspendLambda chooserSuspendLambda = (ChooserSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is not used; invoke always returns Unit.
        chooserSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result, before the callback runs.
        ResultKt.throwOnFailure(obj);
        this.$eventFlow$delegate.invoke(this.$result);
        return Unit.INSTANCE;
    }
}
