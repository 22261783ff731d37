/*
 * One class filling three roles, picked by which interface the caller uses. The one-argument apply
 * dispatches on kind to a property accessor. The two-argument apply folds pointer-event pairs. map
 * returns its input unchanged.
 */
package scheme.view

import app.gesture.PointingState
import app.gesture.StatefulPointSource
import app.scheme4.MigrationProperty
import app.scheme4.SchemeLegacyMigrationProperty
import app.scheme5.CameraProperty
import app.scheme5.SchemeInfoServiceProperty
import app.scheme5.ServiceStationIdProperty
import mapping.FloatMapper
import ui.delegate.ItemPropertyReference
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import kotlin.Pair
class SelectorFunction(val kind: Int) : Function<Any, Any>, FloatMapper, BiFunction<Any, Any, Any> {
  override fun apply(p1: Any): Any {
    // The kinds listed are 0–4, 7 and 8. Any other value, such as 5, 6 or 42, falls to
    // ServiceStationIdProperty.
    return when (kind) {
      0 -> SchemeInfoServiceRef.SCHEME_INFO_SERVICE(p1)
      1 -> NearestStationsRef.NEAREST_STATIONS(p1)
      // Kinds 2, 4, 8 and the fallback read through get, while kinds 0, 1, 3 and 7 invoke the
      // accessor directly.
      2 -> ItemPropertyReference.ITEM.get(p1)
      3 -> SchemeLegacyMigrationProperty.instance(p1)
      4 -> MigrationProperty.instance.get(p1)
      7 -> SchemeInfoServiceProperty.INSTANCE(p1)
      8 -> CameraProperty.INSTANCE.get(p1)
      else -> ServiceStationIdProperty.INSTANCE.get(p1)
    }!!
  }

  /**
   * Two-argument apply: either restarts from the new event or keeps the stored first element.
   */
  override fun apply(p1: Any, p2: Any): Any {
    // Both casts throw ClassCastException unless the arguments are Pair<*, *> instances.
    val oldState = p1 as Pair<*,*>
    val event = p2 as Pair<*,*>
    // If the event's source is in BEGAN state, the event pair replaces the old state whole.
    // Otherwise the old first element is kept and the event's first becomes the second: old (s0,
    // s1) with event (e, x) gives (s0, e).
    return if ((event.first as StatefulPointSource).state == PointingState.BEGAN) event else
      Pair(oldState.first, event.first)
  }

  // FloatMapper.map: the value unchanged.
  override fun map(param: Float): Float = param
}
