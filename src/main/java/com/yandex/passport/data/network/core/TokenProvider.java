/*
 * Declares a single source of a token string, read through getToken.
 */
package com.yandex.passport.data.network.core;

public interface TokenProvider {
   String getToken();
}
