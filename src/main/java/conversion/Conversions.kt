package conversion

import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import app.util2.CommonUtils

/**
 * The API's uid and environment as the library's own, the same number in the environment of the
 * same id (the provider's performers import it). The performers read them as a call
 * (`uid.uidToCore()`) or as a property (`uid.uidToCore`).
 */
fun PassportUid.uidToCore(): Uid = Uid(Environment.from(environment.id), value)

val PassportUid.uidToCore: Uid
    get() = uidToCore()

fun com.yandex.passport.api.impl.Environment.toCoreEnvironment(): Environment = CommonUtils.toCoreEnvironment(this)

val com.yandex.passport.api.impl.Environment.toCoreEnvironment: Environment
    get() = toCoreEnvironment()

/** The library's environment as the API's, the one of the same id. */
fun Environment.toApiEnvironment(): com.yandex.passport.api.impl.Environment = com.yandex.passport.api.impl.Environment.from(id)
