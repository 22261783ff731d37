/*
 * Writes the enabled flag under vpnBlockerUserDisabled into the production environment's config,
 * skipping the write if the config or its editor is null. It then emits to blockerState, but only
 * when enabled is true.
 */
package com.yandex.passport.internal.usecase.vpn

import com.yandex.passport.common.core.Environment
import kotlinx.coroutines.CoroutineScope

class VpnBlockerCoroutine(
    private val useCase: VpnController,
    private val enabled: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        useCase.config.get(Environment.PRODUCTION)?.edit()?.apply {
            putBoolean("vpnBlockerUserDisabled", enabled)
            apply()
        }
        if (enabled) {
            useCase.blockerState.emit(Unit)
        }
    }
}
