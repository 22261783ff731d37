package com.yandex.passport.internal.push;

/**
 * The Object result may be COROUTINE_SUSPENDED instead of a value, and callers must check for it.
 */
public interface TokenFetcher {
   Object fetchToken(vb.d_2 continuation);
}
