/*
 * Given a PreferencesRootView, returns goToAboutIntent's stream, the clicks on the holder's about
 * view.
 */
package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl
import com.jakewharton.rxbinding3.view.clicks

object GoToAboutIntentRef : FunctionReferenceImpl(
    1, PreferencesRootView::class.java, "goToAboutIntent",
    "goToAboutIntent()Lio/reactivex/Observable;", 0
), (PreferencesRootView) -> Any? {
    override fun invoke(x: PreferencesRootView): Any? {
        val h = x as PreferencesRootViewHolder
        // RxBinding expects this stream to be subscribed on the main thread.
        return h.about.clicks()
    }
}
