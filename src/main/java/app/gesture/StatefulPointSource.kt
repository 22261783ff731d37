package app.gesture

/** A gesture that lasts: it begins, goes on and finishes. */
abstract class StatefulPointSource : ScreenPointSource() {
    abstract val state: PointingState
}
