package scheme.view

import app.gesture.PointingState
import app.gesture.StatefulPointSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import kotlin.Pair
/**
 * One class serves as several function types, and kind selects the mapping that apply performs.
 * The kinds that nothing in the program makes stand in SelectorFunctionUncreated.kt, out of the
 * build.
 */
class SelectorFunction(val kind: Int) : Function<Any, Any>, BiFunction<Any, Any, Any> {
  override fun apply(p1: Any): Any {
    return when (kind) {
      0 -> SchemeInfoServiceRef.SCHEME_INFO_SERVICE(p1)
      else -> throw IllegalArgumentException("No case $kind")
    }
  }

  override fun apply(p1: Any, p2: Any): Any {
    // Both casts throw ClassCastException unless the arguments are Pair<*, *> instances.
    val oldState = p1 as Pair<*,*>
    val event = p2 as Pair<*,*>
    // A BEGAN gesture replaces the state outright. Any other phase keeps the old first element and
    // pairs it with the event's first.
    return if ((event.first as StatefulPointSource).state == PointingState.BEGAN) event else
      Pair(oldState.first, event.first)
  }
}
