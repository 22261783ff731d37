/*
 * Coroutine body for a stream of SlothWish values. create stores the incoming value in request on
 * a new instance, and invoke runs that instance at once with Unit.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;
import com.yandex.passport.sloth.SlothWish;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Logs each SlothWish (the session's command to its screen) at debug level; it never suspends and always returns Unit.
 */
public final class WebCardCommandLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value passed to create; invokeSuspend reads it back and casts it to SlothWish.
     */
    public Object request;

    public WebCardCommandLogger(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        // The arity is always 2 here, whatever arity this instance was built with.
        final WebCardCommandLogger lambda = new WebCardCommandLogger(2, continuation);
        lambda.request = obj;
        return lambda;
    }

    @Override
    public final Object invoke(final Object commandRequest, final Object continuation) {
        // A value that is not a SlothWish fails this cast with ClassCastException before anything
        // is logged.
        final WebCardCommandLogger lambda = (WebCardCommandLogger) create((SlothWish) commandRequest, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final SlothWish commandRequest = (SlothWish) this.request;
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The message string is built only when the logger delegate is enabled, so disabled
        // logging skips the concatenation.
        if (Logger2.delegate.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "New sloth commandRequest: " + commandRequest);
        }
        return Unit.INSTANCE;
    }
}
