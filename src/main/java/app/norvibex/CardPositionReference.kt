package app.norvibex

import io.reactivex.Observable
import ru.yandex.metro.special.ui.station.CardPosition

/**
 * Changes of the card position made on the view.
 */
internal object CardPositionReference : (CardViewBinder) -> Observable<CardPosition> {
    /**
     * The presenter passes this object to processIntent to get card position changes.
     */
    override fun invoke(binder: CardViewBinder): Observable<CardPosition> = binder.cardPositionChanges()
}
