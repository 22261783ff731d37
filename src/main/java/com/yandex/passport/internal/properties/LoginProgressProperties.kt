package com.yandex.passport.internal.properties

import com.yandex.passport.api.PassportProgressAnimation
import com.yandex.passport.api.PassportProgressBackground
import com.yandex.passport.api.PassportProgressSize

/** Written (in no file; the delete screen's relogin builds it, `DeleteScreen`): the login's progress in public form. */
data class LoginProgressProperties(
    val animation: PassportProgressAnimation,
    val background: PassportProgressBackground,
    val size: PassportProgressSize,
    val delay: Long,
)
