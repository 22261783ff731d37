/*
 * Property reference named id: get casts the owner to StationWrapper and returns its id field.
 */
package app.metro.scheme

import app.metro.scheme2.StationWrapper
import kotlin.jvm.internal.PropertyReference1Impl

object StationIdProperty : PropertyReference1Impl(StationWrapper::class.java, "id",
    "getId()Lru/yandex/metro/scheme/domain/model/StationId;", 0) {
    override fun get(owner: Any?): Any? = (((owner as StationWrapper)).id)
}
