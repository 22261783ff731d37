package app.intents

import io.reactivex.Observable
internal object CardPositionChangesFunction : (ShowcaseViewHolder) -> Observable<Any> {
    /**
     * Passes the holder's cardVisibility (the card's positions) through unchanged.
     */
    override fun invoke(p1: ShowcaseViewHolder): Observable<Any> = p1.cardVisibility
}
