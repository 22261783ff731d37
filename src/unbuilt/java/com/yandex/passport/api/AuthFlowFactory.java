package com.yandex.passport.api;

import com.yandex.passport.internal.impl.EventReporter;

/**
 * Single-method factory that builds a reporter from a request and a scope.
 */
public interface AuthFlowFactory {
    EventReporter createFlow(g.c_2 request, dd.c_2 scope);
}
