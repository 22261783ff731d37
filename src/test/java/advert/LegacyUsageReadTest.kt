/*
 * Checks that SchemeStepFunction kind 9 reads one scheme's usage data from an older database's
 * Bookmarks and History tables. The test creates both tables itself in a fresh database file and
 * fills rows for schemes 7 and 8. It then reads scheme 7 only.
 */
package advert

import app.metro.scheme2.SchemeId
import app.routing.legacy.LegacyRoutingRequest
import app.routing.legacy.LegacySchemeUsageData
import app.routing.legacy.LegacyStationId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scheme.storage.StationDbHelper

@RunWith(RobolectricTestRunner::class)
class LegacyUsageReadTest {

    /** The older version's bookmarks and history of one scheme: its own rows, history newest first. */
    @Test
    fun readsOneSchemesBookmarksAndHistory() {
        val helper = StationDbHelper(RuntimeEnvironment.getApplication(), "legacy.db", null, 1)
        helper.writableDatabase.apply {
            execSQL("CREATE TABLE Bookmarks (scheme_id INTEGER, station_id INTEGER)")
            execSQL("CREATE TABLE History (scheme_id INTEGER, station_from_id INTEGER, station_to_id INTEGER, date_created INTEGER)")
            execSQL("INSERT INTO Bookmarks VALUES (7, 1), (7, 1), (8, 2)")
            execSQL("INSERT INTO History VALUES (7, 1, 2, 10), (7, 3, 1, 20), (8, 5, 6, 30)")
        }

        // Kind 9 takes the scheme id at construction and the database helper at invoke.
        val data = SchemeStepFunction(SchemeId("7"), 9, null).invoke(helper) as LegacySchemeUsageData

        val id = ::LegacyStationId
        assertEquals(listOf(id(1)), data.favouriteStations.toList())
        // Scheme 7's history comes newest first by date_created. The route 3 to 1 (at 20) precedes
        // 1 to 2 (at 10). Scheme 8's route is left out although its 30 is the newest.
        assertEquals(listOf(LegacyRoutingRequest(id(3), id(1)), LegacyRoutingRequest(id(1), id(2))), data.latestBuiltRoutes.toList())
        // The list is not ordered by count: station 1 appears twice and still comes second. The
        // stations follow the newest-first routes, 3, 1, then 1, 2, with the repeated 1 kept once.
        // The duplicate bookmark (7, 1) above likewise yields one station.
        assertEquals(listOf(id(3), id(1), id(2)), data.mostUsedStations.toList())
    }
}
