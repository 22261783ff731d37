package com.yandex.passport.internal.usecase.vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.config.PassportConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The VPN blocker that the VPN coroutines run (they name it): it checks the
 * current account's access ([checkVpn], through [VpnBlockCheckUseCase]) when the network changes
 * ([networkMonitor]) or a check is asked for ([checkTrigger]); a user who switched the blocker off
 * (the production config's "vpnBlockerUserDisabled") is not checked, and [blockerState] tells the
 * blocker's screen that it was switched off. The web card names it VpnUseCase: it starts the
 * watching ([VpnLaunchBlock]) in [appScope] on the io dispatcher. The bouncer's graph makes it
 * under the name [VpnBlockCheckHelper], from its ten providers.
 */
open class VpnController internal constructor(
    val dispatchers: CoroutineDispatchers,
    val appScope: CoroutineScope,
    private val vpnBlockCheckUseCase: VpnBlockCheckUseCase,
    private val currentAccountManager: CurrentAccountManager,
    val config: PassportConfig,
    context: Context,
) {
    val blockerState = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val checkTrigger = CheckTrigger()

    val networkMonitor = NetworkMonitor(context)

    suspend fun checkVpn() {
        if (config[Environment.PRODUCTION]?.getBoolean("vpnBlockerUserDisabled", false) == true) return
        val uid = currentAccountManager.getCurrentAccount()?.uid?.value?.toString()
        vpnBlockCheckUseCase(AccountsUpdater(uid))
    }

    /** Asks for a check now ([request]); [events] the asks. */
    class CheckTrigger {
        val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

        fun request() = events.tryEmit(Unit)
    }

    /** Whether the device has a network ([state]), as the system's default network callback tells it. */
    class NetworkMonitor(context: Context) {
        private val connectivity = context.getSystemService(ConnectivityManager::class.java)
        private val mutableState = MutableStateFlow(connectivity?.activeNetwork != null)
        val state: StateFlow<Boolean> get() = mutableState

        init {
            connectivity?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    mutableState.value = true
                }

                override fun onLost(network: Network) {
                    mutableState.value = false
                }
            })
        }
    }
}

typealias VpnUseCase = VpnController
