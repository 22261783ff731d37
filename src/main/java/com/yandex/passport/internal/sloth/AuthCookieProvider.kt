package com.yandex.passport.internal.sloth

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.entities.AuthCookie

/** Gives a web sign-in page the account's auth cookie for a host; GetCookieByTokenUseCase does the work. */
interface AuthCookieProvider {
    suspend fun getCookie(uid: Uid, host: String): Result<AuthCookie>
}
