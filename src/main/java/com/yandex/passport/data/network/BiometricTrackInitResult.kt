/*
 * Holds one trackId string. BiometricTrackInitResultSerializer reads and writes it, not a
 * generated serializer, and toString labels it Result.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable(with = BiometricTrackInitResultSerializer::class)
public data class BiometricTrackInitResult(
    public val trackId: String,
) {
    override fun toString(): String = "Result(trackId=$trackId)"

    companion object
}
