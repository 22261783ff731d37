/*
 * Serializable payload whose optional webauthnOptions string defaults to null when absent from the
 * input.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class RequestLoginCredentialsData(
    val webauthnOptions: String? = null
)
