package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.properties.LoginProperties

/**
 * Nothing here requires accounts to be non-empty.
 */
internal data class RoundaboutState(
    val loginProperties: LoginProperties,
    val accounts: List<PassportAccount>
) : BouncerViewState {
    /**
     * Label drops the "State" suffix and prints the whole account list.
     */
    override fun toString(): String =
        "Roundabout(loginProperties=$loginProperties, accounts=$accounts)"
}
