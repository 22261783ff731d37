package app.util2

import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import java.io.Closeable
import java.io.IOException

abstract class Helpers {
    companion object {
        /** The library's own uid for an API uid: the same number in the environment of the same id (the delete screen's view model names it). */
        @JvmStatic
        fun uidToCore(uid: PassportUid): Uid = Uid(Environment.from(uid.environment.id), uid.value)
    }
}

fun Uid.toPassportUid(): PassportUid = PassportUid(
    SharedHelpers.toPassportEnvironment(environment),
    value
)

/**
 * Only IOException is swallowed; other exceptions still propagate.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (ignored: IOException) {
    }
}
