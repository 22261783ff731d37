package app.di

import app.advert.AdvertSettings
import app.advert.MetroKitSettings
import javax.inject.Provider

/**
 * One of the activity graph's switching providers: get() builds the ad debug deep links' handler
 * chosen by [kind] over the ad settings and the debug settings: 0 the ad debug link, 1 the ad debug
 * state link. Each call builds a new handler; the graph's DoubleCheck keeps one.
 */
class BadgeLayoutSetup(
    private val adSettings: Provider<*>,
    private val debugSettings: Provider<*>,
    private val kind: Int,
) : dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> AdDebugLinkHandler(adSettings.get() as AdvertSettings, debugSettings.get() as MetroKitSettings)
        1 -> AdDebugStateLinkHandler(adSettings.get() as AdvertSettings, debugSettings.get() as MetroKitSettings)
        else -> throw AssertionError(kind)
    }
}
