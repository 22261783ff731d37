package com.yandex.passport.internal.core.accounts

/**
 * Written (no file holds it; `app.dispatch.RevokeCallback` and `CallDispatcherMerged`'s re-creation
 * implement it): told how the AccountManager's removal of an account ended.
 */
interface AccountRemovalCallback {
    fun onSuccess()

    fun onFailure(exception: Exception)
}
