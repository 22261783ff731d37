package screen

/**
 * A screen's presenter handing each event of its screen on to the screen's event relay
 * (FunctionReferenceAdapter 5 is its `handle` reference).
 */
class ScreenPresenter(@JvmField val events: ScreenEvents = ScreenEvents()) {
    fun handle(event: ScreenEvent) = events.subject.emit(event)
}
