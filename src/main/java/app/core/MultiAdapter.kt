package app.core

import app.log.Logger2
import app.metro.scheme2.ServiceStyleWrapper
import app.metro.scheme2.StyleId

/**
 * Multi-purpose implementation whose behaviour is selected by [kind];
 * [target] holds the wrapped object. The program uses it as the route rows' service style
 * resolver, its target the scheme's current style; the library code that R8 merged into it stands
 * in MultiAdapterMerged.kt, out of the build.
 */
open class MultiAdapter(
    val kind: Int,
    var target: Any?,
) {

    /**
     * Looks up the service style for the wrapped scheme style; reports a missing entry
     * and returns null.
     */
    fun resolveServiceStyle(styles: Map<*, *>): ServiceStyleWrapper? {
        val p = target as StyleId
        val inner = styles[p]

        if (inner == null) {
            // The exception is thrown and caught only so the log gets one with a stack trace. It
            // never leaves this method, and the caller gets null.
            try {
                throw IllegalArgumentException("There is no service style for scheme style $p")
            } catch (e: Throwable) {
                Logger2.logThrowable(e)
            }
        }

        return inner as ServiceStyleWrapper?
    }
}
