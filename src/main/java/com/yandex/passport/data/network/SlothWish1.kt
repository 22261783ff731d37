package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/**
 * The account upgrade's status answer, as `internal/upgrader/CompleteUpgradeUseCase` reads it: whether
 * the upgrade is required, needed or not needed, and whether the sign-in time decides otherwise.
 */
@Serializable
internal data class SlothWish1(
    val required: Boolean = false,
    val needed: Boolean = false,
    val notNeeded: Boolean = false,
    val checkTimestamp: Boolean = false
)
