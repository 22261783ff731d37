/*
 * Reads and writes a TextPayload as a structure with a single string element named value. Decoding
 * collects that element and a bitmask of the elements it saw, then hands both to TextPayload's
 * constructor.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** [TextPayload]'s serializer: one required string element, "value". */
object MessageDataCompanion : KSerializer<TextPayload> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.yandex.passport.sloth.command.data.TextPayload") {
            element("value", PrimitiveSerialDescriptor("value", PrimitiveKind.STRING))
        }

    override fun deserialize(decoder: Decoder): TextPayload = decoder.decodeStructure(descriptor) {
        var value: String? = null
        // Bit 0 records that value was read: {"value":"x"} gives mask 1 and value x, while {}
        // leaves mask 0 and value null.
        var mask = 0
        while (true) {
            // An index other than 0 and DECODE_DONE matches no branch, so the loop just moves on
            // to the next element.
            when (decodeElementIndex(descriptor)) {
                0 -> { value = decodeStringElement(descriptor, 0); mask = mask or 1 }
                CompositeDecoder.DECODE_DONE -> break
            }
        }
        TextPayload(mask, value)
    }

    override fun serialize(encoder: Encoder, value: TextPayload) =
        encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.value) }
}
