/*
 * Bundles a banner search manager, a network monitor and an Android context; SwitchFactory type 0
 * builds it.
 */
package app.ad.screen

import advert.BannerSearchManager
import android.content.Context
import network.NetworkMonitor

class AdsDependencies(
    val mapKitAdsProvider: BannerSearchManager,
    val networkConnectivity: NetworkMonitor,
    val context: Context
)
