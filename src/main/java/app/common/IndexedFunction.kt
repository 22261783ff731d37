package app.common

import app.prefs.PreferenceChange
import io.reactivex.functions.Function

/**
 * R8's merged one-argument function (`IndexedFunction(kind)`) under the name
 * `app/prefs/PreferenceStore.observeValue` imports, inferred from that caller. Kind 4: a changed
 * setting's new value.
 */
class IndexedFunction(private val kind: Int) : Function<PreferenceChange, Any> {
    override fun apply(change: PreferenceChange): Any = when (kind) {
        4 -> change.value
        else -> throw IllegalArgumentException("IndexedFunction kind $kind")
    }
}
