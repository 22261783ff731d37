/*
 * Wraps a native station display item, building its station info, its alert wrappers and a new
 * list of its flags on first read.
 */
package app.metro.scheme2

import app.alerts.AlertWrapper
import com.yandex.metrokit.scheme.data.StationDisplayItem

class StationDisplayItemWrapper(val item : StationDisplayItem) {

    val station by lazy { ServiceStationInfo(item.station) }

    val alerts by lazy {
        item.alerts.map { AlertWrapper(it) }
    }

    val flags by lazy {
        item.flags.map { it }
    }

}
