package app.scheme.special

import app.dispatch4.Binder2
import io.reactivex.Observable

/** The special scheme screen's view (SpecialSchemeViewHolder): its state and the three intents its presenter reads. */
interface SchemeScreenViewHolder : Binder2<SchemeSpecialViewState> {
    /** The visible part of the scheme (a ScreenRectSource) at each layout change. */
    fun schemeFocusRectIntent(): Observable<*>

    /** Taps and other interactions with the scheme. */
    fun interactWithSchemeIntent(): Observable<*>

    /** Clicks on the close button. */
    fun specialSchemeCloseIntent(): Observable<*>
}
