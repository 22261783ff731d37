/*
 * Request input for the aggregated user info: master token, environment, location id, and optional
 * language and eTag.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment

internal data class MegaUserInfoParams(
    val masterToken: MasterToken,
    val environment: Environment,
    val locationId: Long,
    val language: String?,
    val eTag: String?
)
