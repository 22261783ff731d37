package app.dispatch8

import kotlin.reflect.KClass

/**
 * A binding type key: the class of the values that a binding hands over
 * (mapkit/GeoObjectTypeHolder keeps the one of the map SDK's GeoObject).
 */
class CompositeHandler<T : Any>(val type: KClass<T>)
