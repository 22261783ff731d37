/*
 * Serializable payload holding a URL and two boolean flags. All three fields lack defaults, so all
 * are required.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class OpenExternalUrlData(
    val url: String,
    val isAuthUrlRequired: Boolean,
    val isWebViewClosed: Boolean
)
