/*
 * Given a PreferencesRootView, returns showClearHistoryDialog's stream of clicks on the holder's
 * clearHistory view.
 */
package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl
import com.jakewharton.rxbinding2.view.RxView

object ShowClearHistoryDialogRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "showClearHistoryDialog",
    "showClearHistoryDialog()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any? {
    override fun invoke(x: PreferencesRootView): Any? {
        val h = x as PreferencesRootViewHolder
        val ah = h.clearHistory

        // Each subscription sets clearHistory's click listener, replacing any listener already on
        // it.
        return RxView.clicks(ah)
    }
}
