package com.yandex.passport.internal.ui.sloth.webauthn

import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.report.reporters.PushReporter
import v6.e_2

/**
 * Holds what the executor needs; apiClient is also handed to store creation.
 */
class WebAuthnStoreFactory(
    val apiClient: e_2,
    val properties: RegisterWebAuthNProperties,
    val accountsRetriever: SynchronizedAccountProvider,
    val webAuthNReporter: PushReporter
)
