package appstate

import app.permission.Permission

/**
 * A reducer of an app state store; [kind] selects which. 23: the permission state (the permissions'
 * last known grants by name) with the [payload]'s answers put in, replacing those of the same names.
 */
class StateReducer(private val kind: Int, private val payload: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? = when (kind) {
        23 -> HashMap(state as Map<String, Permission>).apply {
            for (permission in payload as Array<Permission>) put(permission.name, permission)
        }
        else -> throw IllegalArgumentException("No reducer of kind $kind")
    }
}
