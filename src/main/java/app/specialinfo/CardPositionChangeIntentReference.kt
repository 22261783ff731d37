/*
 * Gives the presenter a stream of card positions from the view's holder, the intent that drives
 * changeCardPosition.
 */
package app.specialinfo

import io.reactivex.Observable
import ru.yandex.metro.special.ui.info.CardPosition

internal object CardPositionChangeIntentReference : (SpecialInfoCardView) -> Observable<CardPosition> {
    override fun invoke(view: SpecialInfoCardView): Observable<CardPosition> {
        // Throws ClassCastException if the view is any other SpecialInfoCardView implementation.
        val viewHolder = view as SpecialInfoCardViewHolder
        return viewHolder.cardPositionChanges.cast(CardPosition::class.java)
    }
}
