package app.schemecamera

import app.gesture.ClearAction
import app.scheme5.SchemeViewState

/** The scheme presenter's view commands and permission readings (SchemeFunctionDispatcher); [kind] picks one. */
class CameraActions(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The command for a tap in a mode other than idle: the drawn route goes.
        7 -> {
            p1 as SchemeViewState
            ClearAction
        }
        // The permissions of the app's permission state.
        24 -> (p1 as Map<*, *>).values
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
