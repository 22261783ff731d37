/*
 * Given a PreferencesRootView, returns goToDebugPanelIntent's stream, one item per click on the
 * holder's debugPanel view.
 */
package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl
import com.jakewharton.rxbinding3.view.clicks

object GoToDebugPanelIntentRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "goToDebugPanelIntent",
    "goToDebugPanelIntent()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any? {
    override fun invoke(x: PreferencesRootView): Any? {
        // Fails with ClassCastException unless the view is a holder.
        val h = x as PreferencesRootViewHolder
        return h.debugPanel.clicks()
    }
}
