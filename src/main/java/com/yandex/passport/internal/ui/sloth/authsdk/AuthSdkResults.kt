package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.common.core.Uid

/*
 * The finished states of the web auth SDK's sign-in, with only what `app.util2.toActivityResult`
 * (Helpers.kt, from HelpersMerged) reads of them to make the screen's activity result: a cancel
 * (code 0), the signed-in account's uid (666), the issued token with its type and lifetime (-1), a
 * failure (13) and a sign-out's uid (392). The kinds and their fields are
 * inferred from that function's branches and the extras' names; the lifetime's type (seconds, as a
 * long) is a guess.
 */

object AuthSdkCancelled : AuthSdkState

data class AuthSdkSuccess(val uid: Uid) : AuthSdkState

data class AuthSdkToken(val token: String, val tokenType: String, val expiresIn: Long) : AuthSdkState

data class AuthSdkError(val exception: Throwable) : AuthSdkState

data class AuthSdkLogout(val uid: Uid) : AuthSdkState
