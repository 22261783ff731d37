package com.yandex.passport.internal.usecase.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that the web card launches for the VPN blocker (R8's suspend lambda, which
 * the web card's supplier, kind 5, names with its completion, none there): it runs the blocker's
 * watching, [VpnSyncCoroutine], in the scope it is launched in.
 */
class VpnLaunchBlock(
    private val useCase: VpnController,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = VpnSyncCoroutine(useCase).invoke(scope)
}
