package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid

/**
 * Subclasses supply both uids, primary and secondary.
 */
abstract class BouncerCredentials {
    abstract val primary: Uid

    abstract val secondary: Uid?

    /** The name the account list shows and sorts by (`SortedAccountsUseCase`). */
    abstract fun getDisplayName(): String
}
