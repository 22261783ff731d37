/*
 * Coroutine body that registers a WebCardEventSink with the view model's dependencies and finishes
 * without suspending. create builds a fresh instance from the same view model and listener for
 * each launch, and invoke runs it with Unit.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class WebCardListenerLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebCardScreenViewModel viewModel;

    public final WebCardEventSink listener;

    public WebCardListenerLambda(final WebCardScreenViewModel viewModel, final WebCardEventSink listener, final Continuation o) {
        super(2, o);
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public final Continuation create(final Object coroutineScope, final Continuation continuation) {
        // The scope argument is not stored; only the captured view model and listener carry over.
        return new WebCardListenerLambda(viewModel, listener, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        WebCardListenerLambda lambda = (WebCardListenerLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so registration is skipped in that case.
        ResultKt.throwOnFailure(obj);
        // Registration happens each time this body runs; running it again registers the listener
        // again.
        viewModel.dependencies.register(listener);
        return Unit.INSTANCE;
    }
}
