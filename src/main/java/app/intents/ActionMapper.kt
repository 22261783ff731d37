package app.intents

import analytics.Analytics
import app.di3.SchemeHolder
import app.log.Logger2
import chooser.scheme.EmptyItem
import app.metro.scheme2.SchemeId2
import ui.darkmode.chooser.DarkMode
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
     * The selectors that nothing in the program creates: 11-16, 23, 24, 26 and 28 here, the others
     * (0, 4-7, 19-22, 25, 27) in ActionMapperUncreated.kt, out of the build.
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
        // Renders an entry as "key : value", printing arrays by contents: key "ids" with
        // arrayOf(1, 2) gives "ids : [1, 2]". A non-String key throws.
        11 -> { (p1 as Map.Entry<*, *>).let { (it.key as String) + " : " + it.value.let { if (it is Array<*>) it.contentToString() else it } } }
        // Throws IllegalArgumentException for any string that is not a DarkMode constant name.
        12 -> DarkMode.valueOf(p1 as String)
        13 -> SchemeId2(p1 as String)
        14 -> DarkMode.LIGHT
        15 -> DarkMode.DARK
        16 -> DarkMode.AUTO
        23 -> { (p1 as Throwable?).toString(); Unit }
        24 -> { (p1 as Throwable?).toString(); Unit }
        26 -> { Logger2.logError(null, p1 as Throwable); Unit }
        28 -> p1 == EmptyItem
        17 -> (p1 as CardStateProvider).state
        18 -> p1 == ViewEvent.VIEW_DETACHED
        else -> { (p1 as RouteItem).also { Analytics.reportEvent("route-point.select-route", emptyMap()) }; Unit }
    }
}
