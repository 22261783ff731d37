package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.properties.LoginProperties
import kotlinx.parcelize.Parcelize

/**
 * The track of a registration (a new or phonish account), handed to the phone number, SMS and
 * username screens and to the registration use cases.
 */
@Parcelize
data class DomikTrack(
    override val properties: LoginProperties,
    override val trackId: String?,
    val unsubscribeMailingStatus: UnsubscribeMailingStatus = UnsubscribeMailingStatus.NOT_SHOWN,
) : DomikBaseTrack()
