/*
 * Logout state carrying the properties for a delete request; its toString prints it as Delete.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.properties.PassportProperties

internal data class DeleteAction(val properties: PassportProperties) : LogoutState2 {
    override fun toString(): String = "Delete(properties=$properties)"
}
