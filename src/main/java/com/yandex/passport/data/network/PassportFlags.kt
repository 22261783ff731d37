package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
internal data class PassportFlags(
    val flags: List<String>,
) {
    /**
     * Prints the short label Passport rather than the class name.
     */
    override fun toString(): String = "Passport(flags=$flags)"
}
