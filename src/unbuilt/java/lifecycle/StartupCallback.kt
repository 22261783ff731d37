package lifecycle

import adid.AdIdResult

/**
 * The application's start-up results handed to the ad SDK, chosen by [kind]: 0, the ads SDK
 * switch (the advert component starts once it is on); 1, the advertising id (kept out while the
 * user limits ad tracking); 2, the analytics ids (device id, uuid).
 */
class StartupCallback(private val dependencies: AppDependencies, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val advert = dependencies.advertComponent
        when (kind) {
            0 -> if (p1 == true) advert.initialize { emptyMap() }
            1 -> (p1 as AdIdResult).let { if (!it.limitAdTracking) advert.setAdvertisingId(it.id) }
            else -> (p1 as Pair<*, *>).let { advert.setMetricaIds(it.first as String, it.second as String) }
        }
        return Unit
    }
}
