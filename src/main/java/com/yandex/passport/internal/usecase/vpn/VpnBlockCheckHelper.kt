package com.yandex.passport.internal.usecase.vpn

import android.accounts.AccountManager
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.common.CommonComponent
import com.yandex.passport.internal.config.PassportConfig
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PropertyUpdater
import com.yandex.passport.internal.report.reporters.LoginReporter
import com.yandex.passport.internal.sloth.ConnectionSnapshotProvider

/**
 * The VPN blocker, [VpnController], under the name and with the ten providers that the graph gives
 * it: its scope the library's, its current account the stored one among the AccountManager's, its
 * switch the remote configuration's (the bouncer's `UseCaseProviderFactory` makes it from its
 * graph).
 */
@Suppress("UNUSED_PARAMETER")
internal class VpnBlockCheckHelper(
    coroutineDispatchers: CoroutineDispatchers,
    coroutineScopes: CoroutineScopes,
    vpnBlockCheckUseCase: VpnBlockCheckUseCase,
    commonComponent: CommonComponent,
    config: PassportConfig,
    flagRepository: FlagRepository,
    currentAccountStorage: CurrentAccountStorage,
    connectionSnapshotProvider: ConnectionSnapshotProvider,
    propertyUpdater: PropertyUpdater,
    loginReporter: LoginReporter,
) : VpnController(
    coroutineDispatchers,
    coroutineScopes.global,
    vpnBlockCheckUseCase,
    CurrentAccountManager(
        currentAccountStorage,
        AndroidAccountManagerHelper(AccountManager.get(commonComponent.applicationContext))
    ),
    config,
    commonComponent.applicationContext,
)
