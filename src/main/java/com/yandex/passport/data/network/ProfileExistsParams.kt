package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

/** The check whether a profile exists for [token], asked with [bearerToken] (`ProfileExistsByTokenExecutor`). */
data class ProfileExistsParams(
    val bearerToken: String,
    val token: String,
    val clientId: String,
    val environment: Environment,
    val uid: Long?,
)
