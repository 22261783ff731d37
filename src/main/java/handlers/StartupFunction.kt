package handlers

import adid.AdIdResult
import app.log.Logger2
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * R8-merged function of the application's start chosen by [kind]. 8: the fetched advertising id
 * info as an [AdIdResult]; 9: logs the result on its way; 10: the Rx error handler, which logs an
 * error that no subscriber took.
 */
class StartupFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        8 -> (p1 as AdvertisingIdClient.Info).let { AdIdResult(it.id, it.isLimitAdTrackingEnabled) }
        9 -> Logger2.logMessage("Advertising id fetched: %s", p1)
        else -> Logger2.logThrowable(p1 as Throwable)
    }
}
