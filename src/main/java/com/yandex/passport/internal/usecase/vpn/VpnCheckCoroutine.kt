/*
 * Runs a single VPN check through the controller each time it is invoked.
 */
package com.yandex.passport.internal.usecase.vpn

import kotlinx.coroutines.CoroutineScope

class VpnCheckCoroutine(
    private val useCase: VpnController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        useCase.checkVpn()
    }
}
