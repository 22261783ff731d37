/*
 * Converts java.util.UUID to and from a string primitive for kotlinx.serialization, writing the
 * canonical hyphenated text and parsing it back.
 */
package com.yandex.passport.data.serialization

import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UuidSerializer : KSerializer<UUID> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.yandex.passport.uuid", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): UUID {
        // Text that is not in UUID form makes fromString throw IllegalArgumentException, which
        // fails the decode.
        return UUID.fromString(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: UUID) {
        encoder.encodeString(value.toString())
    }
}
