package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties

/**
 * Nothing here requires accounts to be non-empty. The accounts are the ones the route offers, as their
 * credentials (`BouncerParameters.accounts`).
 */
internal data class RoundaboutState(
    @JvmField val loginProperties: LoginProperties,
    @JvmField val accounts: List<BouncerCredentials>
) : BouncerViewState {
    /**
     * Label drops the "State" suffix and prints the whole account list.
     */
    override fun toString(): String =
        "Roundabout(loginProperties=$loginProperties, accounts=$accounts)"
}
