/*
 * Holds the shared services the cookie coroutines read: the cookie database, a cipher for
 * decrypting stored cookies, an encryptor for new ones, and the flag repository that decides
 * whether cookies are encrypted on write.
 */
package com.yandex.passport.internal.database.auth_cookie;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.usecase.CookieCipher;
import com.yandex.passport.internal.usecase.SecretEncryptor;

public final class CookieDependencies {
    public final AuthCookieDatabase database;
    public final com.yandex.passport.common.coroutine.CoroutineDispatchers transactionRunner;
    /**
     * Used by LoadCookiesCoroutine to decrypt each stored cookie.
     */
    public final CookieCipher cookieCipher;
    /**
     * Used by UpdateCookiesCoroutine to encrypt each cookie before it is written.
     */
    public final SecretEncryptor cookieUseCase;
    public final FlagRepository flags;

    public CookieDependencies(AuthCookieDatabase database, com.yandex.passport.common.coroutine.CoroutineDispatchers transactionRunner, CookieCipher cookieCipher, SecretEncryptor cookieUseCase, FlagRepository flags) {
        this.database = database;
        this.transactionRunner = transactionRunner;
        this.cookieCipher = cookieCipher;
        this.cookieUseCase = cookieUseCase;
        this.flags = flags;
    }
}
