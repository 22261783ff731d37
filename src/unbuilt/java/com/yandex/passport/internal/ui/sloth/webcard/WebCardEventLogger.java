package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardItem;

/**
 * Coroutine body that logs each WebCardItem at debug level; it never suspends and always returns
 * Unit.
 */
public final class WebCardEventLogger extends xb.i_2 implements Fb.n_2 {
    public Object event;

    public WebCardEventLogger(int arity, vb.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final vb.d_2 create(Object obj, vb.d_2 continuation) {
        WebCardEventLogger webCardEventLogger = new WebCardEventLogger(2, continuation);
        // The item is kept on the new instance because invokeSuspend reads it from this field, not
        // from its argument.
        webCardEventLogger.event = obj;
        return webCardEventLogger;
    }

    @Override
    public final Object invoke(Object webCardItem, Object continuation) {
        WebCardEventLogger webCardEventLogger = (WebCardEventLogger) create((WebCardItem) webCardItem, (vb.d_2) continuation);
        unsigned.B_2 unit = unsigned.B_2.a;
        webCardEventLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WebCardItem webCardItem = (WebCardItem) this.event;
        wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // The message string is only built when the logger is enabled.
        if (Logger2.delegate.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "New web card event: " + webCardItem, 8);
        }
        return unsigned.B_2.a;
    }
}
