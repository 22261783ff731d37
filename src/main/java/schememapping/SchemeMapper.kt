package schememapping

/** A mapper of the scheme's values (ListenerAdapter 2 and 3 hand it theirs). */
fun interface SchemeMapper {
    operator fun invoke(value: Any?): Any?
}
