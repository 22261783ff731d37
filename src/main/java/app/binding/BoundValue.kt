package app.binding

/** Written (SchemeStepFunction kind 15 reads it): a value bound to a view, held as its [target]. */
class BoundValue(val target: Any?)
