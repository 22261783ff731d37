package cg

import androidx.sqlite.SQLiteConnection

/**
 * R8-merged class of the program (written from its callers): counts of the diary's tables, by
 * kind: 17 the method records (CountRecords), 18 the parameter records (CountEntries).
 */
class l_2(private val kind: Int) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        val table = if (kind == 17) "diary_method" else "diary_parameter"
        val statement = connection.prepare("SELECT COUNT(*) FROM $table")
        try {
            statement.step()
            return statement.getLong(0)
        } finally {
            statement.close()
        }
    }
}
