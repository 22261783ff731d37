/*
 * Given a PreferencesRootView, returns clearHistory's stream: the confirmations of the holder's
 * clear-history dialog.
 */
package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl

object ClearHistoryRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "clearHistory",
    "clearHistory()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any? {
    override fun invoke(x: PreferencesRootView): Any? {
        // Non-holder views throw ClassCastException.
        val h = x as PreferencesRootViewHolder
        val d = h.clearHistoryDialog

        return d.clearConfirmations
    }
}
