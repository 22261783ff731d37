// Kinds 12 and 25 of app.scheme.update.CompletableMapper's apply: nothing in the program makes them
// (only kind 3, the update check's error log, is made). R8 merged them into the class; they read
// app.badge.BadgeResult and app.map.MarkerLookup, written from these casts.
package app.scheme.update

import app.badge.BadgeResult
import app.map.MarkerLookup
import app.scheme.stationselection.ActionMapper

internal class CompletableMapperUncreated(private val kind: Int, private val delegate: Any) {
    fun apply(lowerBound: Any): Any = when (kind) {
        12 -> (delegate as ActionMapper).invoke(lowerBound) as BadgeResult
        25 -> (delegate as MarkerLookup).invoke(lowerBound) as Map<*, *>
        else -> throw IllegalArgumentException("No mapper of kind $kind")
    }
}
