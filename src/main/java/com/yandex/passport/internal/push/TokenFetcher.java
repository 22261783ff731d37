/*
 * A suspending fetch that returns the result directly, or returns COROUTINE_SUSPENDED and resumes
 * the continuation later.
 */
package com.yandex.passport.internal.push;

import kotlin.coroutines.Continuation;

public interface TokenFetcher {
   Object fetchToken(Continuation continuation);
}
