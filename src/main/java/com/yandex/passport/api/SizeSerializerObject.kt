/*
 * Encodes a Size as a two-element structure, with width at index 0 and height at index 1.
 * deserialize loops over the element indices the decoder reports until it signals done, so the two
 * fields may arrive in either order.
 */
package com.yandex.passport.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** A [Size] as its width and height ([SizeSerializers] hands it out). */
class SizeSerializerObject private constructor() : KSerializer<Size> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.yandex.passport.api.Size") {
        element<Int>("width")
        element<Int>("height")
    }

    override fun serialize(encoder: Encoder, value: Size) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.width)
        encodeIntElement(descriptor, 1, value.height)
    }

    override fun deserialize(decoder: Decoder): Size = decoder.decodeStructure(descriptor) {
        // A field that the input omits stays 0, so an empty structure decodes as Size(0, 0).
        var width = 0
        var height = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> width = decodeIntElement(descriptor, 0)
                1 -> height = decodeIntElement(descriptor, 1)
                // Any index past 1 fails with an error rather than being skipped.
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        Size(width, height)
    }

    companion object {
        /**
         * With the constructor private, this shared instance is the only way to get the
         * serializer.
         */
        @JvmField
        val instance = SizeSerializerObject()
    }
}
