package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper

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
        val darkModeChanges = RxView.clicks(h.darkModeOld2).map(UnitMapper)

        return darkModeChanges.map(FunctionAdapter(1, AccountItemLayoutUtils(h, 0)))
    }
}
