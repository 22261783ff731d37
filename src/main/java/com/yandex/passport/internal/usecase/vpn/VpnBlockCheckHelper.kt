package com.yandex.passport.internal.usecase.vpn

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.common.CommonComponent
import com.yandex.passport.internal.config.PassportConfig
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PropertyUpdater
import com.yandex.passport.internal.report.reporters.LoginReporter
import com.yandex.passport.internal.sloth.ConnectionSnapshotProvider

/**
 * Written (in no file; the bouncer's `UseCaseProviderFactory` makes it from its graph): what the VPN
 * block check runs with. Its users call none of its members, so it takes them and keeps none.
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
)
