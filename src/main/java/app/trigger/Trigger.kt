package app.trigger

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

/** The selected route under the name the app state uses: an optional value, empty when no route is chosen. */
typealias Trigger = Optional<Any>

typealias EmptyTrigger = None
