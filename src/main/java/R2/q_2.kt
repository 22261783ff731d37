package R2

import androidx.sqlite.SQLiteConnection
import com.yandex.passport.internal.database.diary.DiaryUploadKey

/**
 * R8-merged class of the program (written from its callers): statements of the diary's tables
 * over one number, by kind: 1 reads the upload with that id (null when none); 2 and 3 delete the
 * method and the parameter records issued before that time (CleanupExpiredEntries).
 */
class q_2(private val value: Long, private val kind: Int) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = when (kind) {
            1 -> "SELECT id, uploadedAt FROM diary_upload WHERE id = ?"
            2 -> "DELETE FROM diary_method WHERE issuedAt < ?"
            else -> "DELETE FROM diary_parameter WHERE issuedAt < ?"
        }
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, value)
            if (kind != 1) {
                statement.step()
                return null
            }
            return if (statement.step()) DiaryUploadKey(statement.getLong(0), statement.getLong(1)) else null
        } finally {
            statement.close()
        }
    }
}
