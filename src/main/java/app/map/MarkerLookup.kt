package app.map

/** Looks markers up for a value; CompletableMapper 25 reads the map of markers it gives. */
fun interface MarkerLookup {
    operator fun invoke(value: Any?): Any?
}
