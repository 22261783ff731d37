package app.panel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Takes the panel's events in and hands them on to whoever binds [events]. */
class PanelPresenter {
    private val relay = PublishSubject.create<PanelEvent>()

    /** The events taken in, in order. */
    val events: Observable<PanelEvent> get() = relay

    fun onEvent(event: PanelEvent) = relay.onNext(event)
}
