/*
 * Holds one icon value per theme, and both are required when decoding.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ThemedIcon(
    public val light: String,
    public val dark: String
)
