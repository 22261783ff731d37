package com.yandex.passport.internal.impl;

import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;
import com.yandex.passport.common.logger.LoggingDelegate;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

// Logs a wrapped activity result and forwards its value to the target flow.
public final class ActivityResultLogger implements g.b_2 {
    public final bd.S_2 target;

    public final EventReporter scope;

    public ActivityResultLogger(bd.S_2 target, EventReporter eventReporter) {
        this.target = target;
        this.scope = eventReporter;
    }

    @Override
    public final void a(java.lang.Object obj) {
        LoggingDelegate logger = Logger2.logger;
        // The cast throws ClassCastException if the result is not an rb.o_2.
        rb.o_2 result = (rb.o_2) obj;
        java.lang.Object obj2 = result.b;
        if (Logger2.logger.isEnabled()) {
            LogLevel2 level = LogLevel2.DEBUG;
            java.lang.StringBuilder sb = new java.lang.StringBuilder("Activity result ");
            // The log shows rb.o_2.b's rendering of the value. The coroutine below still receives
            // the raw result.b.
            sb.append(rb.o_2.b(obj2));
            Logger2.log(level, null, sb.toString(), 8);
        }
        BuildersKt.launch((dd.c_2) scope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityResultForwardCoroutine(target, null, result.b));
    }
}
