package app.alerts

import app.metro.scheme2.SchemeEntry
import java.util.concurrent.Callable

/** What a scheme component reads of its scheme once; kind 0: the scheme's alerts manager (its status). */
class SchemeCallable(private val scheme: SchemeEntry, private val kind: Int) : Callable<Any> {
    override fun call(): Any = when (kind) {
        0 -> scheme.scheme.makeAlertsManager()
        else -> throw IllegalArgumentException("No scheme callable of kind $kind")
    }
}
