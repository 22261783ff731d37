/*
 * Given a PreferencesRootView, returns goToFeedbackIntent's stream of clicks on the holder's
 * feedback view.
 */
package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl
import com.jakewharton.rxbinding3.view.clicks

object GoToFeedbackIntentRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "goToFeedbackIntent",
    "goToFeedbackIntent()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any? {
    override fun invoke(x: PreferencesRootView): Any? {
        val h = x as PreferencesRootViewHolder
        // Each subscription sets a click listener on feedback, replacing any listener it had.
        return h.feedback.clicks()
    }
}
