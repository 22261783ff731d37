package ui.mapcard

import card.sheet.CardHolder
import io.reactivex.Observable
import ru.yandex.metro.stationentrances.ui.CardPosition

object CardPositionsReference : (MapCardView) -> Observable<CardPosition> {
    /**
     * The view must also be a CardHolder, otherwise the cast throws. Its slideRelay carries the
     * card position of each settled state.
     */
    override fun invoke(view: MapCardView): Observable<CardPosition> = (view as CardHolder).slideRelay.cast(CardPosition::class.java)
}
