package app.norvibex

import app.dispatch4.Binder2
import io.reactivex.Observable
import ru.yandex.metro.special.ui.station.CardPosition

/** The special scheme's station card: shows its state, reports close clicks and card moves. */
interface CardViewBinder : Binder2<Any> {
    fun closeIntents(): Observable<Unit>

    fun cardPositionChanges(): Observable<CardPosition>
}
