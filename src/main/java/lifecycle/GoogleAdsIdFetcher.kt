package lifecycle

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** Asks Google Play services for the device's advertising id (a blocking call: not on the main thread). */
class GoogleAdsIdFetcher(val context: Context) {
    fun fetch(): AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
}
