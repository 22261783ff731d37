/*
 * Coroutine body that, run in a CoroutineScope, launches ManagingPlusDevicesWishCollector for the
 * owning ManagingPlusDevicesHelperActivity as a child job of that scope, then returns at once
 * without waiting for it. invoke builds a fresh copy through create, which stores the scope in
 * L$0, and runs invokeSuspend on that copy.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PlusDevicesSlothLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope handed to create; invokeSuspend casts and reads it, so it is null
     * on an instance that did not come from create.
     */
    public Object L$0;
    public final ManagingPlusDevicesHelperActivity this$0;

    public PlusDevicesSlothLauncher(ManagingPlusDevicesHelperActivity managingPlusDevicesSlothActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = managingPlusDevicesSlothActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if obj is a failed Result, before anything is launched.
        ResultKt.throwOnFailure(obj);
        // Launches the wish collector in the given scope
        return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ManagingPlusDevicesWishCollector(this.this$0, null));
    }

    @Override
    public final Continuation create(Object paramObj, Continuation paramContinuation) {
        PlusDevicesSlothLauncher plusDevicesSlothLauncher = new PlusDevicesSlothLauncher(this.this$0, paramContinuation);
        plusDevicesSlothLauncher.L$0 = paramObj;
        return plusDevicesSlothLauncher;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        // Unlike the sibling bodies, this returns what invokeSuspend gives back, the Job of the
        // launched collector, not Unit.
        return ((PlusDevicesSlothLauncher) create((CoroutineScope) paramObject1, (Continuation) paramObject2)).invokeSuspend(Unit.INSTANCE);
    }
}
