/*
 * Holds one shared CompositeHandler created for the GeoObject class.
 */
package mapkit

import com.yandex.mapkit.GeoObject
import app.dispatch8.CompositeHandler

object GeoObjectTypeHolder {

    val geoObjectType = CompositeHandler(GeoObject::class)
}
