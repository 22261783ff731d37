package screen

/**
 * Written (in no file; FunctionReferenceAdapter 5 is its `handle` reference): a screen's presenter
 * handing each event of its screen on to the screen's event relay.
 */
class ScreenPresenter(@JvmField val events: ScreenEvents = ScreenEvents()) {
    fun handle(event: ScreenEvent) = events.subject.emit(event)
}
