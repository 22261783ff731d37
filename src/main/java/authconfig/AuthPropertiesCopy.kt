package authconfig

import com.yandex.passport.internal.properties.AuthProperties

/** A copy of the sign-in's auth properties that holds its own screen and progress properties. */
fun AuthProperties.copyAuthProperties(): AuthProperties =
    copy(uiProperties = uiProperties.copy(), progressProperties = progressProperties.copy())
