package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper

object PushNotificationChangeIntentRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "pushNotificationChangeIntent",
    "pushNotificationChangeIntent()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any {
    override fun invoke(x: PreferencesRootView): Any {
        val h = x as PreferencesRootViewHolder
        val darkModeChanges = RxView.clicks(h.push).map(UnitMapper)

        // Kind 2 also maps to AccountItemLayoutUtils in apply; the second argument, 1, sets it
        // apart from the dark mode case.
        return darkModeChanges.map(FunctionAdapter(2, AccountItemLayoutUtils(h, 1)))
    }
}
