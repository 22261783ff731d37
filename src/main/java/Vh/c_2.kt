package Vh

import android.view.View
import androidx.sqlite.SQLiteConnection
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDatabase
import com.yandex.passport.internal.database.auth_cookie.CookieBatch
import com.yandex.passport.internal.database.diary.DiaryDaoHolder
import com.yandex.passport.internal.database.diary.DiaryMethodStorage
import com.yandex.passport.internal.database.diary.DiaryUploadKey
import com.yandex.passport.internal.database.diary.MethodEntity
import widget.CallbackView

/**
 * R8-merged class of the program (written from its callers): writes through a DAO of the library's
 * Room database, by kind: 15 stores a cookie batch (UpdateCookiesCoroutine), 17 a diary method
 * record (RecordMethodEntity) and 18 a diary upload (FindEntity), the last two answering the new
 * row's id; 27 (and 28, the connection-lost layout) lays out the sign-in loading screen's content in its linear layout (its size wraps
 * the content).
 */
class c_2(private val owner: Any, private val kind: Int, private val value: Any) : (Any) -> Any {

    override fun invoke(target: Any): Any = when (kind) {
        27, 28 -> { (target as View).layoutParams = (owner as CallbackView).createLayoutParams(-2, -2); Unit }
        else -> invoke(target as SQLiteConnection)
    }

    private fun invoke(connection: SQLiteConnection): Any = when (kind) {
        15 -> (owner as AuthCookieDatabase).cookieDao.insert(connection, value as CookieBatch)
        17 -> (owner as DiaryDaoHolder).methodDao.insertAndReturnId(connection, value as MethodEntity)
        else -> (owner as DiaryMethodStorage).methodDao.insertAndReturnId(connection, value as DiaryUploadKey)
    }
}
