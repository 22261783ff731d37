/*
 * Holds the dependencies of the web authentication store; apiClient builds the store, and the
 * whole holder goes to every executor.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.report.reporters.PushReporter
import com.arkivanov.mvikotlin.core.store.StoreFactory

internal class WebAuthnStoreFactory(
    val apiClient: StoreFactory,
    val properties: RegisterWebAuthNProperties,
    val accountsRetriever: SynchronizedAccountProvider,
    val webAuthNReporter: PushReporter
)
