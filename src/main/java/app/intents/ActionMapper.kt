package app.intents

import analytics.Analytics
import app.di3.SchemeHolder
import app.log.Logger2
import app.dispatch4.ViewEvent
import card.sheet.CardStateProvider
import app.parcel.states.LabelKind
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.gojuno.koptional.Optional as Option
import com.gojuno.koptional.toOptional
import search.RouteItem

// Shared function bodies; the constructor argument picks the one that runs.
class ActionMapper(val selector: Int) : Function1<Any?, Any?> {
    /**
     * The selectors that nothing in the program creates (0, 4-7, 11-16, 19-28) stand in
     * ActionMapperUncreated.kt, out of the build.
     * Each selector casts p1 to its own type, so a mismatched input throws ClassCastException. Any
     * selector above 28 takes the else branch, which reports a route selection and needs a
     * RouteItem.
     */
    override fun invoke(p1: Any?): Any = when (selector) {
        1 -> LabelKind.LEFT
        2 -> LabelKind.RIGHT
        3 -> (p1 as SchemeHolder).schemeInfoService()
        8 -> (p1 as AdvertisingIdClient.Info).id.toOptional()
        // The unwrapped value is discarded, and the result is always Unit.
        9 -> { (p1 as Option<*>).toNullable(); Unit }
        10 -> { Logger2.logError("Handling error in global Rx error handler", p1 as Throwable); Unit }
        17 -> (p1 as CardStateProvider).state
        18 -> p1 == ViewEvent.VIEW_DETACHED
        else -> { (p1 as RouteItem).also { Analytics.reportEvent("route-point.select-route", emptyMap()) }; Unit }
    }
}
