package app.card

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Takes the card's events in and hands them on to whoever binds [events]. */
class CardPresenter {
    private val relay = PublishSubject.create<CardEvent>()

    /** The events taken in, in order. */
    val events: Observable<CardEvent> get() = relay

    fun onEvent(event: CardEvent) = relay.onNext(event)
}
