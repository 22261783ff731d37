// The kinds of scheme.view.SelectorFunction that nothing in the program makes (its makers name
// only 0 and the gesture fold, 6), and its FloatMapper side. R8 merged their bodies into the
// class; this stays out of the build (README, "Files out of the build").
package scheme.view

import app.scheme4.MigrationProperty
import app.scheme4.SchemeLegacyMigrationProperty
import app.scheme5.CameraProperty
import app.scheme5.SchemeInfoServiceProperty
import app.scheme5.ServiceStationIdProperty
import ui.delegate.ItemPropertyReference

internal fun uncreatedSelector(kind: Int, p1: Any): Any? = when (kind) {
      1 -> NearestStationsRef.NEAREST_STATIONS(p1)
      2 -> ItemPropertyReference.ITEM.get(p1)
      3 -> SchemeLegacyMigrationProperty.instance(p1)
      4 -> MigrationProperty.instance.get(p1)
      7 -> SchemeInfoServiceProperty.instance(p1)
      8 -> CameraProperty.instance.get(p1)
      else -> ServiceStationIdProperty.instance.get(p1)
}

// FloatMapper.map: the value unchanged.
internal fun uncreatedFloatMap(param: Float): Float = param
