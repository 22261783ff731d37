package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;
import com.yandex.passport.sloth.SlothCommandRequest;

/**
 * Logs each SlothCommandRequest at debug level; it never suspends and always returns Unit.
 */
public final class WebCardCommandLogger extends xb.i_2 implements Fb.n_2 {
    public Object request;

    public WebCardCommandLogger(final int arity, final vb.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final vb.d_2 create(final Object obj, final vb.d_2 continuation) {
        final WebCardCommandLogger lambda = new WebCardCommandLogger(2, continuation);
        // The request is stored on the new instance because invokeSuspend reads it from this
        // field.
        lambda.request = obj;
        return lambda;
    }

    @Override
    public final Object invoke(final Object commandRequest, final Object continuation) {
        final WebCardCommandLogger lambda = (WebCardCommandLogger) create((SlothCommandRequest) commandRequest, (vb.d_2) continuation);
        final unsigned.B_2 unit = unsigned.B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final SlothCommandRequest commandRequest = (SlothCommandRequest) this.request;
        final wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // The message string is only built when the logger is enabled.
        if (Logger2.delegate.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "New sloth commandRequest: " + commandRequest, 8);
        }
        return unsigned.B_2.a;
    }
}
