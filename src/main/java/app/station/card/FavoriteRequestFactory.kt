/*
 * Turns a service station id into a favorites operation picked by requestType. Type 0 maps the
 * stored favorites through StationQuery and returns that stream. Type 1 and any other value first
 * report an analytics event, then run StationQuery with their own second argument and return only
 * completion. Every branch reads the favorites from the same storage and key each time it is
 * invoked.
 */
package app.station.card

import analytics.Analytics
import app.di.factory.StationQuery
import app.favorites.FavoriteRequestContext
import app.metro.scheme2.ServiceStationId
import io.reactivex.Single

class FavoriteRequestFactory(
    private val favoritesRepository: FavoriteRequestContext,
    private val requestType: Int
) : (ServiceStationId) -> Any {

    override fun invoke(serviceStationId: ServiceStationId): Any {
        return when (requestType) {
            0 -> {
                val stationId = serviceStationId.stationId
                val favorites = favoritesRepository.storage.read(favoritesRepository.key)
                favorites.map { StationQuery(stationId, 8)(it) }
            }
            1 -> {
                // The event is reported as soon as invoke runs, before anything subscribes to the
                // returned stream.
                Analytics.reportEvent("station.add-favorite")
                val stationId = serviceStationId.stationId
                val favorites = favoritesRepository.storage.read(favoritesRepository.key)
                // fromCallable runs StationQuery only once the favorites value arrives, and
                // ignoreElement drops its result, so callers see only success or error.
                favorites.flatMap { Single.fromCallable { StationQuery(stationId, 6)(it) } }
                    .ignoreElement()
            }
            else -> {
                Analytics.reportEvent("station.delete-favorite")
                val stationId = serviceStationId.stationId
                val favorites = favoritesRepository.storage.read(favoritesRepository.key)
                favorites.flatMap { Single.fromCallable { StationQuery(stationId, 7)(it) } }
                    .ignoreElement()
            }
        }
    }
}
