package converters

import app.util2.CommonUtils
import app.util2.SharedHelpers
import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Uid

/** Turns the library's own uid into the public API's one. */
object UidConverters {
    @JvmStatic
    fun toPassportUid(uid: Uid): PassportUid = PassportUid(SharedHelpers.toPassportEnvironment(uid.environment), uid.value)
}

/** The library's own uid for a public one (its environment by id). */
fun toCommonUid(uid: PassportUid): Uid = Uid(CommonUtils.toCoreEnvironment(uid.environment), uid.value)

/** The library's own environment of the API's one (the same id). */
fun toCommonEnvironment(environment: com.yandex.passport.api.impl.Environment): com.yandex.passport.common.core.Environment =
    CommonUtils.toCoreEnvironment(environment)
