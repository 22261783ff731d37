package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/**
 * Which badges an app shows ([BadgesResult.appsConfiguration]): `internal.badges.BadgesLoader`
 * takes the ids of the entry whose platform is "android" and whose app id is the host's package.
 */
@Serializable
data class BadgeConfiguration(
    val platform: String,
    val appId: String,
    val badgeIds: List<String> = emptyList(),
)
