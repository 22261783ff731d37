/*
 * Given a PreferencesRootView, builds changeDarkModeIntent's Observable from clicks on the view
 * that getDarkModeOld2 returns.
 */
package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper

object ChangeDarkModeIntentRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "changeDarkModeIntent",
    "changeDarkModeIntent()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any? {

    /**
     * Each click on the old switch becomes the mode it turns to.
     */
    override fun invoke(x: PreferencesRootView): Any? {
        // Any other PreferencesRootView type throws ClassCastException here.
        val h = x as PreferencesRootViewHolder
        val darkModeChanges = RxView.clicks(h.getDarkModeOld2()).map(UnitMapper)

        // Kind 1 routes through FunctionAdapter's apply, which calls darkModeToggled once per
        // click.
        return darkModeChanges.map(FunctionAdapter(1, h.darkModeToggled))
    }
}
