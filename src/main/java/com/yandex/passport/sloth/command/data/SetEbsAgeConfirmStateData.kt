package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * Command data carrying a new EBS age confirm state.
 *
 * @property state New EBS age confirm state.
 */
@Serializable
data class SetEbsAgeConfirmStateData(
    val state: String,
    val application: String? = null,
    val consumer: String? = null,
    val scope: String? = null,
)
