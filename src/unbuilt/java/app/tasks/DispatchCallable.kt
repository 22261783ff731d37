package app.tasks

import app.config.NightModeChecker
import java.util.concurrent.Callable

/**
 * The program's callables that R8 merged into one class; [kind] selects the value read when it is
 * called. 4: whether the system is in night mode now (the dark mode use case's first system flag).
 */
class DispatchCallable(private val kind: Int, private val target: Any?) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        4 -> (target as NightModeChecker).isNightModeEnabled()
        else -> throw IllegalArgumentException("DispatchCallable kind $kind")
    }
}
