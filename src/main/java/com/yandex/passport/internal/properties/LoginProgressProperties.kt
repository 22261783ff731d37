package com.yandex.passport.internal.properties

import com.yandex.passport.api.PassportProgressAnimation
import com.yandex.passport.api.PassportProgressBackground
import com.yandex.passport.api.PassportProgressSize

/** The login's progress in public form (the delete screen's relogin builds it, `DeleteScreen`). */
data class LoginProgressProperties(
    val animation: PassportProgressAnimation,
    val background: PassportProgressBackground,
    val size: PassportProgressSize,
    val delay: Long,
)
