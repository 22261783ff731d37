/*
 * Serializable result pairing a list of badge specifications with per-app badge configurations.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class BadgesResult(
    val badgesSpecification: List<Badge>,
    val appsConfiguration: List<BadgeConfiguration>
) {
    internal companion object
}
