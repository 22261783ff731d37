package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl

object PushNotificationChangeIntentRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "pushNotificationChangeIntent",
    "pushNotificationChangeIntent()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any {
    override fun invoke(x: PreferencesRootView): Any {
        val h = x as PreferencesRootViewHolder
        val darkModeChanges = Hb.b_2.h(h.push).map(W7.b_2.b)

        // Kind 2 also maps to AccountItemLayoutUtils in apply; the second argument, 1, sets it
        // apart from the dark mode case.
        return darkModeChanges.map(FunctionAdapter(2, AccountItemLayoutUtils(h, 1)))
    }
}
