package login

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.LoginPropertiesBuilder
import com.yandex.passport.internal.properties.PropertiesBuilder

/*
 * Written (in no file; the delete screen's relogin names them, `DeleteScreen`): a login request's
 * builder made into the library's own properties builder, and that into the login properties the
 * router reads. The screens' look (`visualProperties`) has no slot in this build's properties.
 */

fun buildLoginProperties(builder: LoginPropertiesBuilder): PropertiesBuilder = PropertiesBuilder().apply {
    setFilter(checkNotNull(builder.filter) { "You must set filter" })
    uid = builder.selectedUid
}

fun toLoginProperties(builder: PropertiesBuilder): LoginProperties = builder.build().let { it.copy(selectedUid = it.passportUid) }
