package com.yandex.passport.internal.helper

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.PassportSettings
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.report.reporters.LoginFlagReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase

/**
 * The recorder of the sign-in's auth tracks, with the accounts, the backend clients, the
 * synchronizer, the preferences, the clock, the library's settings, the login flag reporter and the
 * authorization url use case (`core/accounts/AccountsFactoryProvider` id 2 makes it, nothing calls
 * a member).
 */
internal class AuthTrackRecorder(
    val accountProvider: SynchronizedAccountProvider,
    val clientChooser: ClientChooser,
    val accountSynchronizer: AccountSynchronizer,
    val preferenceStorage: PreferenceStorage,
    val clock: Clock,
    val passportSettings: PassportSettings,
    val loginFlagReporter: LoginFlagReporter,
    val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
)
