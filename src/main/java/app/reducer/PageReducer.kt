package app.reducer

/** A screen store's reducer: the state that follows [state] once [event] happened. */
interface PageReducer<S, E> {
    fun reduce(state: S, event: E): S
}
