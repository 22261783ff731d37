package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper

object TouchStationChangeIntentRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "touchStationChangeIntent",
    "touchStationChangeIntent()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any {
    override fun invoke(x: PreferencesRootView): Any {
        val h = x as PreferencesRootViewHolder
        val darkModeChanges = RxView.clicks(h.touchStation).map(UnitMapper)

        // Kind 4 also maps to AccountItemLayoutUtils in apply; it is built like the dark mode
        // intent, but with argument 3.
        return darkModeChanges.map(FunctionAdapter(4, AccountItemLayoutUtils(h, 3)))
    }
}
