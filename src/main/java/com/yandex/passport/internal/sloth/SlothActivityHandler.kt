package com.yandex.passport.internal.sloth

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.sloth.ui.SlothNetworkStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind

/**
 * The web sign-in screens' network status (its users read [statusFlow]): whether the device has a network, from the system's connectivity callbacks, which
 * are registered while [activity] lives.
 */
class SlothActivityHandler(
    private val activity: Activity,
    private val coroutineScopes: CoroutineScopes,
) : SlothNetworkStatus {

    private val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val status = MutableStateFlow(connectivity.activeNetwork != null)

    @JvmField val statusFlow: StateFlow<Boolean> = status

    /** The connection-lost screen's wishes (`LoadingStartLambda`): with the network back, DISMISS, as its view binder's. */
    @JvmField val holder: Flow<Any> = status.filter { it }.map { BouncerEffectKind.DISMISS }

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            status.value = true
        }

        override fun onLost(network: Network) {
            status.value = false
        }
    }

    init {
        connectivity.registerDefaultNetworkCallback(callback)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                connectivity.unregisterNetworkCallback(callback)
            }
        })
    }
}
