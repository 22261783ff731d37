package search

import display.DisplayColor

/**
 * Service name; the short name and the color may be absent.
 */
public data class ServiceInfo(
    public val name: String,
    public val shortName: String?,
    public val color: DisplayColor?,
)
