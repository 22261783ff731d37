/*
 * Reads and writes the JSON null singleton, using an enum-kind descriptor. Decoding succeeds only
 * when the next value is null, and encoding writes a plain null.
 */
package app.json3

import app.metro.scheme2.RecyclerSetup
import json.tree.JsonDecodingException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
internal object JsonNullSerializer : KSerializer<JsonNull> {

    override val descriptor: SerialDescriptor = buildSerialDescriptor(
        "kotlinx.serialization.json.JsonNull",
        SerialKind.ENUM
    )

    override fun deserialize(decoder: Decoder): JsonNull {
        RecyclerSetup.asJsonDecoder(decoder)
        // decodeNotNullMark returns true when a non-null value follows, so any other value raises
        // a decoding exception.
        if (decoder.decodeNotNullMark()) throw JsonDecodingException("Expected 'null' literal")
        return JsonNull
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        RecyclerSetup.verifyJsonEncoder(encoder)
        encoder.encodeNull()
    }
}
