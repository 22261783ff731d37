/*
 * Maps each ad placement to its availability rule, with ROUTE using the hourly 12-hour gate and
 * MAIN the main-page gate.
 */
package app.ads.availability

import route.ad.overtop.AdPlacement

class AvailabilityMap(
    routeAdAvailability: HourlyAdAvailability,
    mainPageAdAvailability: MainPageAdAvailability,
) {

    val availabilities: Map<AdPlacement, AdAvailability> = mapOf(
        AdPlacement.ROUTE to routeAdAvailability,
        AdPlacement.MAIN to mainPageAdAvailability,
    )
}
