/*
 * Property reference named id: get casts the owner to StopHandle and returns stopId.value cast to
 * StopId.
 */
package app.metro.scheme

import app.metro.scheme2.StopHandle
import app.metro.scheme2.StopId
import kotlin.jvm.internal.PropertyReference1Impl

object StopIdProperty : PropertyReference1Impl(StopHandle::class.java, "id",
    "getId()Lru/yandex/metro/scheme/domain/model/StopId;", 0) {
    override fun get(owner: Any?): Any? = ((((owner as StopHandle)).stopId).value as StopId)
}
