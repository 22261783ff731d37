/*
 * Coroutine body that forwards each WebCardItem to the owning collector. It wraps the item in a
 * WebCardEventAction and emits it without suspending. create stores the item on a new instance
 * bound to the same owner.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.sloth.performers.webcard.WebCardItem;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class WebCardPerformerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the item given to create until invokeSuspend reads it.
     */
    public Object input;
    public final WebCardEventCollector owner;

    public WebCardPerformerLambda(final WebCardEventCollector owner, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        final WebCardPerformerLambda lambda = new WebCardPerformerLambda(owner, continuation);
        lambda.input = obj;
        return lambda;
    }

    @Override
    public final Object invoke(final Object webCardItem, final Object continuation) {
        // A non-WebCardItem argument fails this cast with ClassCastException.
        final WebCardPerformerLambda lambda = (WebCardPerformerLambda) create((WebCardItem) webCardItem, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final WebCardItem webCardItem = (WebCardItem) this.input;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final WebCardEventAction webCardEventAction = new WebCardEventAction(webCardItem);
        // emit is called as a plain method here, so this body never suspends.
        owner.emit(webCardEventAction);
        return Unit.INSTANCE;
    }
}
