/*
 * Name, optional short name and optional color of one service.
 */
package search

import app.parcel.ColorData

public data class ServiceInfo(
    public val name: String,
    public val shortName: String?,
    public val color: ColorData?,
)
