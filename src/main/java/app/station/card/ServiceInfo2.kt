/*
 * Holds a service's name, optional short name, icon and colour, and toString prints them under the
 * label ServiceInfo.
 */
package app.station.card

import app.metro.scheme2.SchemeImage
import app.parcel.ColorData

data class ServiceInfo2(
    val name: String,
    val shortName: String?,
    val icon: SchemeImage?,
    val color: ColorData?,
) {

    override fun toString(): String =
        "ServiceInfo(name=" + name + ", shortName=" + shortName + ", icon=" + icon + ", color=" + color + ")"
}
