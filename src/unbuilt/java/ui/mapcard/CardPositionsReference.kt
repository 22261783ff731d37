package ui.mapcard

import card.sheet.CardHolder
import io.reactivex.Observable
import ru.yandex.metro.stationentrances.ui.CardPosition

object CardPositionsReference : (MapCardView) -> Observable<CardPosition> {
    /**
     * The view must also be a CardHolder, otherwise the cast throws.
     */
    override fun invoke(view: MapCardView): Observable<CardPosition> = (view as CardHolder).cardPositions
}
