/*
 * A successful uid is saved through the callback's account store; a failure is passed on as a
 * failed Result; either outcome goes to deliverResult.
 */
package com.yandex.passport.internal.autologin.ui

import callbacks.AutoLoginCallback
import com.yandex.passport.api.PassportUid

suspend fun saveUidContinuation(input: Result<PassportUid>, callback: AutoLoginCallback): Unit {
    val error = input.exceptionOrNull()
    val result = if (error == null) {
        callback.accountStore.save(input.getOrThrow())
    } else {
        Result.failure<Nothing>(error)
    }
    AutoLoginCallback.deliverResult(callback, result)
}
