/*
 * Serializable payload for the ready command, carrying a nullable status string.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class ReadyData(
    val status: String?
)
