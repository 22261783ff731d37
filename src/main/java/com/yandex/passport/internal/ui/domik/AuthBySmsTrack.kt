package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.properties.LoginProperties
import kotlinx.parcelize.Parcelize

/**
 * The track of a sign-in by an SMS code, the one `usecase/ui/AuthTrackParams` carries; its users read the
 * server's track id.
 */
@Parcelize
data class AuthBySmsTrack(
    override val properties: LoginProperties,
    override val trackId: String?
) : DomikBaseTrack()
