package com.yandex.passport.internal.core.accounts

/**
 * Told how the AccountManager's removal of an account ended (`app.dispatch.RevokeCallback` and
 * `CallDispatcherMerged`'s re-creation implement it).
 */
interface AccountRemovalCallback {
    fun onSuccess()

    fun onFailure(exception: Exception)
}
