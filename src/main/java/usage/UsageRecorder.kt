package usage

import app.legacy.SchemeLegacyDataUsageMigration
import app.routing.legacy.LegacySchemeUsageData
import com.yandex.metrokit.scheme.migration.LegacyLastRoutingRequest
import com.yandex.metrokit.scheme.migration.LegacyStationId
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationData
import com.yandex.metrokit.scheme_manager.Scheme
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler

/**
 * Puts the older version's usage data of a scheme (its latest route, most used and favourite
 * stations) into that [Scheme], through the scheme's migration session, on [scheduler]
 * (`advert.SchemeStepFunction` 11 records with it).
 */
class UsageRecorder(val scheduler: Scheduler) {

    fun record(scheme: Scheme, usageData: LegacySchemeUsageData): Completable {
        // The latest built route is the last routing request; the stations keep their numbers.
        val lastRoute = usageData.latestBuiltRoutes.firstOrNull()?.let {
            LegacyLastRoutingRequest(LegacyStationId(it.from.id.toString()), LegacyStationId(it.to.id.toString()))
        }
        val favourites = usageData.favouriteStations.map { LegacyStationId(it.id.toString()) }
        val mostUsed = usageData.mostUsedStations.map { LegacyStationId(it.id.toString()) }
        val data = SchemeUsageMigrationData(lastRoute, favourites, mostUsed)
        return SchemeLegacyDataUsageMigration(scheme, Maybe.just(data)).migration()
    }
}
