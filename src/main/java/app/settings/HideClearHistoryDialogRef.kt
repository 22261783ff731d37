/*
 * Given a PreferencesRootView, returns hideClearHistoryDialog's stream: the dismissals of the
 * holder's clear-history dialog.
 */
package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl

object HideClearHistoryDialogRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "hideClearHistoryDialog",
    "hideClearHistoryDialog()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any? {
    override fun invoke(x: PreferencesRootView): Any? {
        // The view must be a PreferencesRootViewHolder, or this cast throws.
        val h = x as PreferencesRootViewHolder
        val d = h.clearHistoryDialog

        return d.dismissals
    }
}
