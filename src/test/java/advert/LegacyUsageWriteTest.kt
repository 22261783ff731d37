/*
 * Checks SchemeStepFunction's write steps on an older database: kind 10 adds a bookmark, kind 12
 * adds a route and kind 13 resets a scheme. Each step is built from the database helper and a
 * value, then invoked with scheme 7. The test waits on its Completable so the rows exist before
 * they are queried. The scheme 8 bookmark inserted beforehand shows that the reset leaves other
 * schemes alone.
 */
package advert

import app.metro.scheme2.SchemeId
import app.routing.legacy.LegacyRoutingRequest
import app.routing.legacy.LegacyStationId
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scheme.storage.StationDbHelper

@RunWith(RobolectricTestRunner::class)
class LegacyUsageWriteTest {

    /** A bookmark and a route go into the older tables; the reset clears that scheme's rows only. */
    @Test
    fun writesAndResetsOneSchemesUsage() {
        val helper = StationDbHelper(RuntimeEnvironment.getApplication(), "legacy-write.db", null, 1)
        val database = helper.writableDatabase
        database.execSQL("CREATE TABLE Bookmarks (scheme_id INTEGER, station_id INTEGER)")
        database.execSQL("CREATE TABLE History (scheme_id INTEGER, station_from_id INTEGER, station_to_id INTEGER, date_created INTEGER)")
        database.execSQL("INSERT INTO Bookmarks VALUES (8, 2)")
        val step = { kind: Int, value: Any? -> (SchemeStepFunction(helper, kind, value).invoke(SchemeId("7")) as Completable).blockingAwait() }
        // Reads every row of a query as a list of Long column values, in cursor order; use closes
        // the cursor afterwards.
        fun rows(sql: String) = database.rawQuery(sql, null).use { c -> List(c.count) { c.moveToPosition(it); (0 until c.columnCount).map { i -> c.getLong(i) } } }

        // The station id is passed as the string "5" and shows up below as the integer 5 in
        // station_id.
        step(10, "5")
        step(12, LegacyRoutingRequest(LegacyStationId(1), LegacyStationId(3)))
        assertEquals(listOf(listOf(8L, 2L), listOf(7L, 5L)), rows("SELECT * FROM Bookmarks"))
        // date_created is left out of the selection, so its value is not checked.
        assertEquals(listOf(listOf(7L, 1L, 3L)), rows("SELECT scheme_id, station_from_id, station_to_id FROM History"))

        step(13, null)
        assertEquals(listOf(listOf(8L, 2L)), rows("SELECT * FROM Bookmarks"))
        assertEquals(emptyList<List<Long>>(), rows("SELECT * FROM History"))
    }
}
