package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.properties.LoginProperties
import kotlinx.parcelize.Parcelize

/**
 * The track of a sign-in to an existing account, handed between the screens in their arguments
 * under "track" (relogin, SAML, social, SMS sign-in).
 */
@Parcelize
data class AuthTrack(
    override val properties: LoginProperties,
    override val trackId: String?
) : DomikBaseTrack()
