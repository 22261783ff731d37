/*
 * Serializable command payload carrying a login, password and nullable avatar URL, none with
 * defaults.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class SaveLoginCredentialsData(
    val login: String,
    val password: String,
    val avatarUrl: String?
)
