package app.state

/** A value that is loaded, or not yet there. */
sealed class LoadState<out T>

/** Nothing loaded yet (no session, no selected route). */
object EmptyTrigger : LoadState<Nothing>() {
    override fun toString(): String = "Empty"
}

/** The loaded value. */
data class LoadedState<out T>(val value: T) : LoadState<T>()
