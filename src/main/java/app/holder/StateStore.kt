package app.holder

/** A store whose [state] holds its value: the scheme screen's mode changes and scheme list. */
class StateStore<T : Any>(initial: T) {
    val state = TaggedHolder(initial)
}
