package app.sheet

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Takes the bottom sheet's events in and hands them on to whoever binds [events]. */
class SheetPresenter {
    private val relay = PublishSubject.create<SheetEvent>()

    /** The events taken in, in order. */
    val events: Observable<SheetEvent> get() = relay

    fun onEvent(event: SheetEvent) = relay.onNext(event)
}
