/*
 * Serializes a filter's partition as plain text: the one shared instance writes a FilterItem's id
 * as a string, and reads any string back into a new FilterItem, under a string primitive
 * descriptor.
 */
package com.yandex.passport.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A filter's partition ([FilterItem]) as its id's text ([FilterSerializers] hands it out). */
class FilterSerializerObject private constructor() : KSerializer<FilterItem> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.yandex.passport.api.FilterItem", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: FilterItem) = encoder.encodeString(value.itemId)

    /**
     * Any decoded text becomes the id as it is; it is not checked against DEFAULT_VALUE or
     * SECONDARY_VALUE.
     */
    override fun deserialize(decoder: Decoder): FilterItem = FilterItem(decoder.decodeString())

    companion object {
        @JvmField
        val instance = FilterSerializerObject()
    }
}
