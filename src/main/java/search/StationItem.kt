/*
 * List item describing one station for the search results.
 */
package search

import app.metro.scheme2.StationId
import display.DisplayText
import display.Distance
import display.Pictogram
import java.util.ArrayList

/**
 * As a data class, two items are equal only when all nine fields are equal.
 */
public data class StationItem(
    public val type: StationItemType,
    public val id: StationId,
    public val title: DisplayText?,
    public val services: ArrayList<ServiceInfo>,
    public val alertsSummary: String?,
    public val distance: Distance?,
    public val pictogram: Pictogram,
    public val contentDescription: Int?,
    public val flags: List<Any>,
) : SearchItem()
