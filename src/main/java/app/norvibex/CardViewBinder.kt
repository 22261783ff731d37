package app.norvibex

import io.reactivex.Observable
import ru.yandex.metro.special.ui.station.CardPosition

/** The special scheme's station card: shows its state, reports close clicks and card moves. */
interface CardViewBinder {
    fun bind(state: Any)

    fun closeIntents(): Observable<Unit>

    fun cardPositionChanges(): Observable<CardPosition>
}
