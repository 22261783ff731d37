/*
 * Given a PreferencesRootView, builds pushNotificationChangeIntent's Observable from clicks on the
 * holder's push view.
 */
package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper

object PushNotificationChangeIntentRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "pushNotificationChangeIntent",
    "pushNotificationChangeIntent()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any? {
    override fun invoke(x: PreferencesRootView): Any? {
        // Non-holder views throw ClassCastException.
        val h = x as PreferencesRootViewHolder
        // These are push clicks despite the name; FunctionAdapter kind 2 then hands each to
        // pushNotificationToggled through apply.
        val darkModeChanges = RxView.clicks(h.push).map(UnitMapper)

        // Each click becomes the value the switch turns to.
        return darkModeChanges.map(FunctionAdapter(2, h.pushNotificationToggled))
    }
}
