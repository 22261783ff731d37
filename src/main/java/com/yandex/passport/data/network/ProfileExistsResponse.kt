package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** The backend's answer on whether a profile exists: allowed, denied (or neither), with the reasons. */
@Serializable
data class ProfileExistsResponse(
    val allowed: Boolean = false,
    val denied: Boolean = false,
    val reasons: List<String> = emptyList(),
)
