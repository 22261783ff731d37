/*
 * Converts Partitions to and from a JSON array of strings. Encoding writes each partition's itemId
 * as a string element at its index under a list descriptor. Decoding reads the whole JSON element,
 * treats it as an array of primitives, and turns each primitive's content into a FilterItem. Only
 * JSON decoding is supported.
 */
package com.yandex.passport.internal.entities

import com.yandex.passport.api.FilterItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeCollection
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object PartitionsSerializer : KSerializer<Partitions> {
    override fun deserialize(decoder: Decoder): Partitions {
        // Any non-JSON decoder fails here with IllegalArgumentException, because the element-tree
        // calls below need JsonDecoder.
        require(decoder is JsonDecoder)

        // For example, ["a","b"] becomes Partitions(FilterItem("a"), FilterItem("b")); a non-array
        // root or a nested object element throws.
        return decoder.decodeJsonElement().jsonArray
            .map { it.jsonPrimitive.content }
            .map(::FilterItem)
            .let(::Partitions)
    }

    override val descriptor: SerialDescriptor =
        listSerialDescriptor(PrimitiveSerialDescriptor("partition", PrimitiveKind.STRING))

    override fun serialize(encoder: Encoder, value: Partitions) {
        encoder.encodeCollection(descriptor, value.partitions.size) {
            value.partitions.forEachIndexed { index, partition ->
                encodeStringElement(descriptor, index, partition.itemId)
            }
        }
    }
}
