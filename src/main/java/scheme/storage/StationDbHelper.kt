/*
 * SQLiteOpenHelper whose create and upgrade hooks do nothing, so it never defines or changes
 * tables. Its static readStationPairs turns each cursor row into a LegacyRoutingRequest built from
 * the row's from and to station ids.
 */
package scheme.storage

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.routing.legacy.LegacyRoutingRequest
import app.routing.legacy.LegacyStationId

class StationDbHelper(context: Context?,
                      name: String?,
                      factory: SQLiteDatabase.CursorFactory?,
                      version: Int) : SQLiteOpenHelper(context, name, factory,
                                                       version) {
    /**
     * A newly created database file gets no tables from this helper.
     */
    override fun onCreate(db: SQLiteDatabase) { }

    /**
     * A version change only updates the stored version. Existing tables are kept as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) { }

  companion object {
    @JvmStatic
    fun readStationPairs(cursor: Cursor): ArrayList<LegacyRoutingRequest> {
      val pairs:ArrayList<LegacyRoutingRequest> = arrayListOf()
      // An empty cursor makes moveToFirst return false, so an empty list is returned.
      if (cursor.moveToFirst()) {
        // Column indexes are looked up once and reused for every row.
        val stationFromIndex = cursor.getColumnIndex("station_from_id")
        val stationToIndex = cursor.getColumnIndex("station_to_id")

        // A do-while is used because moveToFirst already sits on the first row; three rows yield
        // three requests, in cursor order. The cursor is not closed here, so the caller keeps
        // ownership.
        do {
          pairs.add(LegacyRoutingRequest(LegacyStationId(
              cursor.getInt(stationFromIndex)),
                                   LegacyStationId(cursor.getInt(stationToIndex))))
        } while (cursor.moveToNext())
      }
      return pairs
    }
  }
}
