package common

import android.content.Context
import com.yandex.passport.common.logger.Logger2

/** The sign-in rows' text helpers (R8-merged statics of the library, their own names lost). */
object CommonUtils {
    /** [first] and [second] in one line, a space between; an absent or blank part is left out. */
    @JvmStatic
    fun concat(first: CharSequence?, second: CharSequence?): String =
        listOfNotNull(first, second).filter { it.isNotBlank() }.joinToString(" ")

    /** The application the library runs in. */
    @JvmStatic
    fun applicationContext(): Context = Logger2.getContext()
}
