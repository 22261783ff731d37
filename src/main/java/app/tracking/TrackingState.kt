package app.tracking

/** A state that is told while it is being compared with another. */
interface TrackingState {
    var isComparing: Boolean
}
