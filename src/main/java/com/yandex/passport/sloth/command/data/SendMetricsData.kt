/*
 * Serializable command payload pairing a metrics identifier with string-to-string parameters.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class SendMetricsData(
    val identifier: String,
    val params: Map<String, String>
)
