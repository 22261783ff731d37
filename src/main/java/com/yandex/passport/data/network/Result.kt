/*
 * Holds a decoded status, code value and expiry; when the input omits expiresIn,
 * kotlinx.serialization fills it with Int.MAX_VALUE.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
internal data class Result(
    val status: String,
    val codeValue: String,
    val expiresIn: Int = Int.MAX_VALUE,
)
