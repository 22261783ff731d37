/*
 * Gives by-name reflective access to a transfer station row's station id: the owner class, name,
 * JVM signature and flags go to PropertyReference1Impl, and get reads the value from a receiver.
 */
package app.station.card

import app.transfer.ui.TransferStationItem
import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference to [TransferStationItem.stationId]. */
class StationIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * Throws ClassCastException when the receiver is not a TransferStationItem.
     */
    override fun get(receiver: Any?): Any?
            = (receiver as TransferStationItem).stationId

    companion object {
        /**
         * Single shared instance, exposed as a static field.
         */
        @JvmField
        val INSTANCE = StationIdProperty(
            TransferStationItem::class.java,
            "stationId",
            "getStationId()Lru/yandex/metro/scheme/domain/model/StationId;",
            0
        )
    }
}
