/*
 * Serializable holder of one required international number string; toString labels it PhoneNumber.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class InternationalPhoneNumber(val international: String) {
    override fun toString() = "PhoneNumber(international=$international)"
}
