/*
 * Turbo action data: optional phone, email and names plus login properties, which are exposed as
 * dependencies; canGoBack defaults to false, unlike ReloginAction.
 */
package com.yandex.passport.sloth.data

import com.yandex.passport.sloth.dependencies.SlothLoginProperties

internal data class TurboAction(
    val phoneNumber: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val properties: SlothLoginProperties,
    val canGoBack: Boolean = false
) : SlothDependencyData(ActionType.Turbo) {
    override val dependencies get() = properties

    /**
     * Prints as Turbo(...), listing every contact field.
     */
    override fun toString() =
        "Turbo(phoneNumber=$phoneNumber, email=$email, firstName=$firstName, lastName=$lastName, " +
            "properties=$properties, canGoBack=$canGoBack)"
}
