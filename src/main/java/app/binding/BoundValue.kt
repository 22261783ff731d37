package app.binding

/** A value bound to a view, held as its [target] (SchemeStepFunction kind 15 reads it). */
class BoundValue(val target: Any?)
