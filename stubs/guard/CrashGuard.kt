// Stand-in for the Facebook SDK's crash shield (R8 put its copy under this name): the SDK is not
// here. An object whose code threw is kept as crashing, and its guarded code is skipped from then on.
package guard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /** Whether [owner]'s guarded code has thrown before. */
    @JvmStatic
    fun isDisabled(owner: Any): Boolean = synchronized(crashing) { owner in crashing }

    /** Marks [owner] as crashing after [error]. */
    @JvmStatic
    fun handle(error: Throwable, owner: Any) {
        synchronized(crashing) { crashing.add(owner) }
        Log.w("CrashGuard", "disabled $owner", error)
    }
}
