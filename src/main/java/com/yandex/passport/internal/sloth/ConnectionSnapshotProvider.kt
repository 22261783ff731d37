/*
 * Queries ConnectivityManager for the active network and reduces it to a ConnectionSnapshot. If
 * the service, the active network or its capabilities cannot be obtained, the result is code 2
 * with UNDEFINED transport and no handle. Otherwise the transport is chosen first and then mapped
 * to a numeric code. getConnectionCode returns just that code.
 */
package com.yandex.passport.internal.sloth

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal class ConnectionSnapshotProvider(private val context: Context) {

    suspend fun getConnectionSnapshot(): ConnectionSnapshot {
        val cm = context.getSystemService("connectivity") as? ConnectivityManager
            ?: return ConnectionSnapshot(2, false, BaseTransport.UNDEFINED, null)
        val activeNetwork = try {
            cm.activeNetwork
        } catch (t: Throwable) {
            null
        } ?: return ConnectionSnapshot(2, false, BaseTransport.UNDEFINED, null)
        val capabilities = try {
            cm.getNetworkCapabilities(activeNetwork)
        } catch (t: Throwable) {
            null
        } ?: return ConnectionSnapshot(2, false, BaseTransport.UNDEFINED, null)

        val isVpn = capabilities.hasTransport(4)

        // The checks run in order, so the first match wins; a network reporting both WIFI and
        // CELLULAR becomes WIFI.
        val baseTransport = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> BaseTransport.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> BaseTransport.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> BaseTransport.ETHERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> BaseTransport.BLUETOOTH
            capabilities.hasTransport(5) -> BaseTransport.WIFI_AWARE
            capabilities.hasTransport(6) -> BaseTransport.LOWPAN
            else -> BaseTransport.UNDEFINED
        }

        // The VPN flag overrides the transport, so a VPN over Wi-Fi gives code 9 while
        // baseTransport stays WIFI.
        val code = when {
            isVpn -> 9
            else -> when (baseTransport) {
                BaseTransport.CELLULAR -> 1
                BaseTransport.WIFI -> 0
                BaseTransport.ETHERNET -> 3
                BaseTransport.WIFI_AWARE -> 11
                BaseTransport.LOWPAN -> 12
                BaseTransport.BLUETOOTH -> 4
                BaseTransport.UNDEFINED -> 2
            }
        }

        // If reading the handle throws, the snapshot still returns, with a null handle.
        val networkHandle = try {
            activeNetwork.networkHandle
        } catch (t: Throwable) {
            null
        }

        return ConnectionSnapshot(code, isVpn, baseTransport, networkHandle)
    }

    suspend fun getConnectionCode(): Int = getConnectionSnapshot().code
}
