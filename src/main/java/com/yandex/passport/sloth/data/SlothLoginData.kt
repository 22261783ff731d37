package com.yandex.passport.sloth.data

import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/** Sign-in into an account for a profile; [extra] never travels in a parcel. */
internal data class SlothLoginData(
    val properties: SlothLoginProperties,
    val canGoBack: Boolean,
    val account: AccountForProfile,
    val extra: Any?
) : SlothDependencyData(ActionType.Login) {
    override val dependencies get() = properties
}
