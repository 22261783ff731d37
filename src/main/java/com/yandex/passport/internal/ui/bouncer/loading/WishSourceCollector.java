/*
 * A two-argument suspend lambda: invoke builds a fresh copy on the given continuation and runs
 * invokeSuspend, whose label-driven state machine calls WishSourceCollectorKt.WishSourceCollector
 * once with holder and host, then completes with Unit.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The coroutine that hands each value of the network handler's flow to the bouncer's wish source
 * (WishSourceCollectorKt), until the flow ends (the connection-lost screen's LoadingStartLambda
 * launches it).
 */
public final class WishSourceCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow<Object> holder;
    public final BouncerWishSource host;
    /**
     * Resume point of the state machine: 0 before the first run, 1 once the collecting call has
     * started.
     */
    public int label;

    public WishSourceCollector(Flow<Object> holder, Continuation continuation, BouncerWishSource host) {
        super(2, continuation);
        this.holder = holder;
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WishSourceCollector(this.holder, continuation, this.host);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not passed on; each invoke runs a new instance, so its
        // label starts at 0.
        return ((WishSourceCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call so that a resume after suspension lands in case 1 instead of
                // repeating the call.
                this.label = 1;
                if (WishSourceCollectorKt.WishSourceCollector(this.holder, this.host, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, obj carries the call's outcome, and a failure is rethrown here
                // instead of returning Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
