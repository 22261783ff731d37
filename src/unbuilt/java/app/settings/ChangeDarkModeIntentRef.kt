package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl

object ChangeDarkModeIntentRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "changeDarkModeIntent",
    "changeDarkModeIntent()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any {

    /**
     * Kind 1 makes apply cast to AccountItemLayoutUtils, so the kind and target must change
     * together.
     */
    override fun invoke(x: PreferencesRootView): Any {
        val h = x as PreferencesRootViewHolder
        val darkModeChanges = Hb.b_2.h(h.darkModeOld2).map(W7.b_2.b)

        return darkModeChanges.map(FunctionAdapter(1, AccountItemLayoutUtils(h, 0)))
    }
}
