package app.station.card

import app.metro.scheme2.ServiceStationId
import com.yandex.metrokit.scheme_manager.SchemeFavouritesManager
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The station card's bookmark steps on the scheme's [manager] for the card's station
 * (RoutedFunction 11, 15, 16): [mode] 0 whether it is bookmarked, 1 bookmarks it, 2 takes it out.
 */
class FavouritesManagerAdapter(private val manager: SchemeFavouritesManager, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val id = (value as ServiceStationId).stationId.value
        return when (mode) {
            0 -> Maybe.fromCallable { manager.isStationBookmarked(id) }
            1 -> Completable.fromAction { manager.bookmarkStation(id) }
            else -> Completable.fromAction { manager.unbookmarkStation(id) }
        }
    }
}
