/*
 * A legacy route request, made of a from and a to station id.
 */
package app.routing.legacy

data class LegacyRoutingRequest(val from: LegacyStationId, val to: LegacyStationId)
