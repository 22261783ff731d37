/*
 * Logout state pairing the properties with a logout behaviour, as sent by the drop-token emitters;
 * its toString prints it as Logout.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour

internal data class LogoutAction(val properties: PassportProperties, val behaviour: LogoutBehaviour) : LogoutState2 {
    override fun toString(): String = "Logout(properties=$properties, behaviour=$behaviour)"
}
