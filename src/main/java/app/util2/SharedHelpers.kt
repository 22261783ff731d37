package app.util2

import com.yandex.passport.api.impl.Environment

/** Conversions between the sign-in library's core and public types. */
object SharedHelpers {
    /** The public form of a core environment: the one with the same id. */
    @JvmStatic
    fun toPassportEnvironment(environment: com.yandex.passport.common.core.Environment): Environment =
        Environment.from(environment.id)
}
