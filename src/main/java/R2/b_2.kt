/*
 * Binds one diary record into a Room insert statement, choosing the table by kind: 7 a method, 8 a
 * parameter, any other kind an upload. The column order in createQuery must match the indices bind
 * fills.
 */
package R2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.yandex.passport.internal.database.diary.DiaryUploadKey
import com.yandex.passport.internal.database.diary.MethodEntity
import com.yandex.passport.internal.database.diary.ParameterEntity

/**
 * R8-merged class of the program (written from its callers): the insert adapters of the library's
 * Room database, by kind: 7 a diary method record, 8 a diary parameter record, 9 a diary upload.
 */
class b_2(private val kind: Int) : EntityInsertAdapter<Any>() {

    /**
     * Any kind other than 7 or 8 gets the upload insert. nullif(?, 0) writes an id of 0 as null.
     */
    override fun createQuery(): String = when (kind) {
        7 -> "INSERT OR ABORT INTO `diary_method` (`id`,`name`,`issuedAt`,`uploadId`) VALUES (nullif(?, 0),?,?,?)"
        8 -> "INSERT OR ABORT INTO `diary_parameter` (`id`,`name`,`methodName`,`value`,`issuedAt`,`uploadId`) VALUES (nullif(?, 0),?,?,?,?,?)"
        else -> "INSERT OR ABORT INTO `diary_upload` (`id`,`uploadedAt`) VALUES (nullif(?, 0),?)"
    }

    /**
     * Indices are 1-based and follow createQuery's column order. The cast depends on kind, so an
     * entity of the wrong type throws ClassCastException.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            7 -> (entity as MethodEntity).run {
                statement.bindLong(1, id)
                statement.bindText(2, name)
                statement.bindLong(3, issuedAt)
                // A null uploadId is bound as SQL NULL; uploadId 5 binds 5 at index 4.
                if (uploadId == null) statement.bindNull(4) else statement.bindLong(4, uploadId)
            }
            8 -> (entity as ParameterEntity).run {
                statement.bindLong(1, id)
                statement.bindText(2, name)
                statement.bindText(3, methodName)
                statement.bindText(4, value)
                statement.bindLong(5, issuedAt)
                if (uploadId == null) statement.bindNull(6) else statement.bindLong(6, uploadId)
            }
            else -> (entity as DiaryUploadKey).run {
                // The key's entityId fills the id column.
                statement.bindLong(1, entityId)
                statement.bindLong(2, uploadedAt)
            }
        }
    }
}
