/*
 * Given a PreferencesRootView, builds touchStationChangeIntent's Observable from clicks on the
 * holder's touchStation view.
 */
package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper

object TouchStationChangeIntentRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "touchStationChangeIntent",
    "touchStationChangeIntent()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any? {
    override fun invoke(x: PreferencesRootView): Any? {
        // Other PreferencesRootView types throw ClassCastException on this cast.
        val h = x as PreferencesRootViewHolder
        // These are touchStation clicks; FunctionAdapter kind 4 then passes each through apply to
        // touchSelectStationToggled.
        val darkModeChanges = RxView.clicks(h.touchStation).map(UnitMapper)

        // Each click becomes the value the switch turns to.
        return darkModeChanges.map(FunctionAdapter(4, h.touchSelectStationToggled))
    }
}
