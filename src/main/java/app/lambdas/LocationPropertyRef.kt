/*
 * Reads the location of a Locatable through a property-reference object, with one shared instance
 * serving as the reference.
 */
package app.lambdas

import domain.Locatable
import kotlin.jvm.internal.PropertyReference1Impl

class LocationPropertyRef(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        // A receiver that is not a Locatable throws ClassCastException.
        return (receiver as Locatable).location
    }

    companion object {
        @JvmField
        val instance = LocationPropertyRef(
            Locatable::class.java,
            "location",
            "getLocation()Lru/yandex/metro/common/domain/model/GeoPoint;",
            0
        )
    }
}
