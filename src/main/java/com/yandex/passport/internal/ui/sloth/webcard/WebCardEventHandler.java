/*
 * Coroutine body that reacts to one WebCardEvent. A ChangePassword passes its data to onEvent, and
 * a SetPopupSize writes its properties into the shared Compose state. Any other event throws
 * NoWhenBranchMatchedException. create stores each event on a fresh instance that holds the same
 * callback and state.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class WebCardEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onEvent;

    public Object event;

    /**
     * Shared Compose state for the popup size; writing it makes its readers recompose.
     */
    public final androidx.compose.runtime.MutableState state;

    public WebCardEventHandler(final Function1 onEvent, final androidx.compose.runtime.MutableState state, final Continuation o) {
        super(2, o);
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Continuation create(final Object o, final Continuation o2) {
        final WebCardEventHandler eventHandler = new WebCardEventHandler(onEvent, state, o2);
        eventHandler.event = o;
        return eventHandler;
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        // The event is cast to WebCardEvent here, so a value of another type fails with
        // ClassCastException.
        final WebCardEventHandler eventHandler = (WebCardEventHandler) create((WebCardEvent) o, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        eventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final WebCardEvent o = (WebCardEvent) event;
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (o instanceof ChangePassword) {
            final com.yandex.passport.internal.ui.ChangePasswordData data = ((ChangePassword) o).getData();
            onEvent.invoke(data);
        } else {
            // Popup size changes never reach onEvent; they only update the state and then return.
            if (o instanceof SetPopupSize) {
                state.setValue(((SetPopupSize) o).getProperties());
                return Unit.INSTANCE;
            }
            // Reached for an event that is neither ChangePassword nor SetPopupSize.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
