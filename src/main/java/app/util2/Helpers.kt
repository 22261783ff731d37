package app.util2

import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid

/** Written (in no file; the delete screen's view model names it): the sign-in library's conversions. */
object Helpers {

    /** The library's own uid for an API uid: the same number in the environment of the same id. */
    fun uidToCore(uid: PassportUid): Uid = Uid(Environment.from(uid.environment.id), uid.value)
}
