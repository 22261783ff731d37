package com.yandex.passport.internal.sso

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties

internal class SsoFeatureToggle(
    private val properties: PassportProperties,
    private val flagRepository: FlagRepository
) {

    // An explicit property overrides the flag: a set "disabled" value turns the feature off
    fun isEnabled(): Boolean =
        properties.ssoDisabled?.not() ?: flagRepository.get(Flags.SSO_ENABLED)
}
