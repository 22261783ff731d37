/*
 * Serializable model holding a single required status string.
 */
package com.yandex.passport.data.models

import kotlinx.serialization.Serializable

@Serializable
data class StatusResult(val status: String) {
}
