/*
 * Merges network-state changes with check triggers and runs the controller's VPN check once the
 * sources go quiet. It suspends until the coroutine is cancelled or both sources complete.
 */
package com.yandex.passport.internal.usecase.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class VpnSyncCoroutine(
    private val useCase: VpnController
) {
    // Re-checks the VPN state whenever either source emits.
    @OptIn(FlowPreview::class)
    suspend operator fun invoke(scope: CoroutineScope) {
        merge(
            useCase.networkMonitor.state.map { },
            useCase.checkTrigger.events
        )
            .debounce { 500L }
            .collect { useCase.checkVpn() }
    }
}
