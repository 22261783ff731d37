/*
 * Serializable command payload whose registrationUrl property is read from and written to the JSON
 * key fallbackRegistrationUrl, defaulting to null.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateNewProfileData(
    @SerialName("fallbackRegistrationUrl")
    val registrationUrl: String? = null
)
