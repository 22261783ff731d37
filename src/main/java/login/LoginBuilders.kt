package login

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.LoginPropertiesBuilder
import com.yandex.passport.internal.properties.PropertiesBuilder

/*
 * A login request's builder made into the login properties the router reads, through the library's
 * own properties builder: its filter, and the account it preselects (the delete screen's relogin
 * names them, `DeleteScreen`). The screens' look (`visualProperties`) has no slot in this build's
 * properties.
 */

fun buildLoginProperties(builder: LoginPropertiesBuilder): LoginProperties = PropertiesBuilder()
    .apply { setFilter(checkNotNull(builder.filter) { "You must set filter" }) }
    .build()
    .copy(selectedUid = builder.selectedUid)

/** The public login properties as the library's: in this build they are one class. */
fun toLoginProperties(properties: LoginProperties): LoginProperties = properties
