package app.trigger

import app.state.LoadState

/** The selected route's state under the name the app state uses: empty, or a loaded route. */
typealias Trigger = LoadState<Any>

typealias EmptyTrigger = app.state.EmptyTrigger
