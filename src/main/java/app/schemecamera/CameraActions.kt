package app.schemecamera

import app.gesture.RenderRoute
import app.scheme5.SchemeViewState

/** The scheme presenter's view commands and permission readings (SchemeFunctionDispatcher); [kind] picks one. */
class CameraActions(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The command for a gesture in a mode other than idle (the scheme presenter's tap chain,
        // FunctionRefDispatcher 15, through SchemeFunctionDispatcher 9/10): the view keeps the
        // state's route drawn (the same route leaves the view as it is). Its body is not in the project:
        // a guess, one that leaves a shown route in place.
        7 -> {
            val state = p1 as SchemeViewState
            RenderRoute(state.route)
        }
        // The permissions of the app's permission state.
        24 -> (p1 as Map<*, *>).values
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
