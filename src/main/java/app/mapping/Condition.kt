package app.mapping

/** A test on a value, as the promo feed's dispatcher (type 27) asks it. */
fun interface Condition {
    operator fun invoke(value: Any?): Any?
}
