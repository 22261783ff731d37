package app.norvibex

import io.reactivex.Observable

/**
 * Intents to close the card.
 */
internal object CloseIntentsReference : (CardViewBinder) -> Observable<Unit> {
    /**
     * The presenter passes this object to processIntent to get the view's close requests.
     */
    override fun invoke(binder: CardViewBinder): Observable<Unit> = binder.closeIntents()
}
