package app.state

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

/** A value that is loaded, or not yet there: an optional value under the names the update sessions use. */
typealias LoadState<T> = Optional<T>

/** Nothing loaded yet (no session). */
typealias EmptyTrigger = None

/** The loaded value. */
typealias LoadedState<T> = Some<T>
