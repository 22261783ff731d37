/*
 * Id, title and optional color of one station, as shown in a route item.
 */
package search

import app.metro.scheme2.StationId
import app.parcel.ColorData

public data class StationInfo(
    public val id: StationId,
    public val title: String,
    public val color: ColorData?,
)
