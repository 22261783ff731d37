/*
 * A chooser list entry holding a phone number; ChooserScreen uses its phone as the row label.
 */
package com.yandex.passport.internal.ui.bouncer.chooser

import com.yandex.passport.internal.ui.bouncer.model.UiCountryAndPhoneNumber

internal data class AccountPhoneNumberItem(
    val masterAccount: UiCountryAndPhoneNumber
) : ChooserMarker {
    override fun toString(): String = "AccountPhoneNumber(masterAccount=$masterAccount)"
}
