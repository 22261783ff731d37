/*
 * Exposes connectivity as Boolean LiveData that listens to ConnectivityManager only while it has
 * active observers. onActive registers the callback with a default NetworkRequest and posts the
 * current state, and onInactive unregisters it.
 */
package com.yandex.passport.internal.network

import N2.e_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData as J_2

class NetworkStateLiveData(context: Context) : J_2<Boolean>() {
    /**
     * as? leaves this null when no ConnectivityManager is returned, so registering and
     * unregistering are skipped.
     */
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    private val networkRequest = NetworkRequest.Builder().build()
    private val networkCallback: e_2 = e_2(3, this)

    override fun onActive() {
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
        postValue(isConnected())
    }

    override fun onInactive() {
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Gives false when there is no manager or active network, or when reading the network throws.
     */
    fun isConnected(): Boolean = try {
        connectivityManager?.activeNetworkInfo
    } catch (_: Throwable) {
        null
    }?.isConnected == true
}
