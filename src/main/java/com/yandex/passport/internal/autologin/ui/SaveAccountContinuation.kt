/*
 * A successful login result has its uid saved through the callback's account store; a failure is
 * passed on as a new failed Result; either outcome goes to deliverResult.
 */
package com.yandex.passport.internal.autologin.ui

import callbacks.AutoLoginCallback
import com.yandex.passport.internal.entities.LoginResult

internal suspend fun saveAccountContinuation(input: Result<LoginResult>, callback: AutoLoginCallback): Unit {
    val error = input.exceptionOrNull()
    val result = if (error == null) {
        val loginResult = input.getOrThrow()
        callback.accountStore.save(loginResult.uid)
    } else {
        Result.failure<Nothing>(error)
    }
    AutoLoginCallback.deliverResult(callback, result)
}
