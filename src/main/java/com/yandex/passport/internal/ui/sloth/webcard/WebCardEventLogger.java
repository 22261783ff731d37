/*
 * Coroutine body that logs each WebCardItem at debug level and returns Unit without suspending.
 * create stores the item on a new instance, and invoke runs it at once.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardItem;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class WebCardEventLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the item given to create; invokeSuspend reads it back as a WebCardItem.
     */
    public Object event;

    public WebCardEventLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity is always 2 for the new instance.
        WebCardEventLogger webCardEventLogger = new WebCardEventLogger(2, continuation);
        webCardEventLogger.event = obj;
        return webCardEventLogger;
    }

    @Override
    public final Object invoke(Object webCardItem, Object continuation) {
        // A non-WebCardItem argument fails this cast before logging.
        WebCardEventLogger webCardEventLogger = (WebCardEventLogger) create((WebCardItem) webCardItem, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        webCardEventLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WebCardItem webCardItem = (WebCardItem) this.event;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The message is built only when the logger delegate is enabled.
        if (Logger2.delegate.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "New web card event: " + webCardItem);
        }
        return Unit.INSTANCE;
    }
}
