/*
 * Coroutine body that logs each SlothMarker result at debug level and returns Unit without
 * suspending. create stores the marker on a new instance, and invoke runs it at once.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;
import com.yandex.passport.sloth.SlothMarker;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class WebCardResultLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the marker given to create; it is read back in invokeSuspend.
     */
    public Object result;

    public WebCardResultLogger(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        // The arity is always 2 for the new instance.
        final WebCardResultLogger lambda = new WebCardResultLogger(2, continuation);
        lambda.result = obj;
        return lambda;
    }

    @Override
    public final Object invoke(final Object slothMarker, final Object continuation) {
        // A non-SlothMarker argument fails this cast before logging.
        final WebCardResultLogger lambda = (WebCardResultLogger) create((SlothMarker) slothMarker, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final SlothMarker slothMarker = (SlothMarker) this.result;
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The message is concatenated only when the logger delegate is enabled.
        if (Logger2.delegate.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "New sloth result: " + slothMarker);
        }
        return Unit.INSTANCE;
    }
}
