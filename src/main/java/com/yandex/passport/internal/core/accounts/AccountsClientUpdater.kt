package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.network.client.ClientChooser

/**
 * R8's `core.accounts.o_2`, which `app/di/SwitchingProvider` 6 makes over the accounts' updater, the backend
 * client chooser and the library's analytics event reporter; the name is this build's. Nothing calls a member
 * of it.
 */
class AccountsClientUpdater(
    val accountsUpdater: AccountsUpdater,
    val clientChooser: ClientChooser,
    val eventReporter: EventReporter,
)
