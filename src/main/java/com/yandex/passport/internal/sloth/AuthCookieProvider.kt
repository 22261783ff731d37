package com.yandex.passport.internal.sloth

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.entities.AuthCookie

/** Gives a web sign-in page the account's auth cookie for a host; GetCookieByTokenUseCase does the work. */
interface AuthCookieProvider {
    suspend fun getCookie(uid: Uid, host: String): Result<AuthCookie>
}

/**
 * [AuthCookieProvider.getCookie] under its plain JVM name, final, in the call form the
 * frame `SlothStepContinuation` re-enters (the interface member's name is mangled, and
 * an interface member can't take @JvmName).
 */
@JvmName("getCookie")
suspend fun AuthCookieProvider.cookieOf(uid: Uid?, host: String?): Result<AuthCookie> = getCookie(uid!!, host!!)
