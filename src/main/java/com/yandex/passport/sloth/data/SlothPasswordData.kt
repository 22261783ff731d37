package com.yandex.passport.sloth.data

import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/** Sign-in with a password, for an optional login. */
internal data class SlothPasswordData(
    val login: String?,
    val properties: SlothLoginProperties,
    val canGoBack: Boolean
) : SlothDependencyData(ActionType.Password) {
    override val dependencies get() = properties
}
