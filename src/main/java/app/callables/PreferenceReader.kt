package app.callables

import app.prefs.PreferenceStore
import java.util.concurrent.Callable
import scheme.listeners.PreferenceKey

/** R8-merged callable chosen by [kind]. Kind 6: the current value of [key] in [store]. */
class PreferenceReader(private val store: PreferenceStore, private val kind: Int, private val key: PreferenceKey) :
    Callable<Any> {
    override fun call(): Any = store.readValue(key)
}
