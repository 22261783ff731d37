/*
 * Converts ItemClickData to and from a one-field structure in any kotlinx.serialization format.
 * deserialize reads elements by index until the decoder signals the end, and it marks each read in
 * a bitmask. It then closes the structure and refuses to build the object unless "item" was read.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.sloth.command.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

object ItemClickDataSerializer : GeneratedSerializer<ItemClickData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yandex.passport.sloth.command.data.ItemClickData", this, 1).apply {
            // "item" is not optional, so input without the key fails even though the data class
            // has no default for it.
            addElement("item", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): ItemClickData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var shouldContinue = true
        var field1: String? = null
        var bitMask1 = 0
        while (shouldContinue) {
            // The decoder returns -1 when no elements remain. Any other index except 0 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    // decodeStringElement returns a non-null String, so a null value for item
                    // cannot be stored here.
                    field1 = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask1 = bitMask1 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "item" is required, so it must have been read
        if (1 != (bitMask1 and 1)) {
            throwMissingFieldException(bitMask1, 1, descriptor)
        }
        // The bitmask check above runs first, so field1 has been assigned from decodeStringElement
        // by the time !! is applied.
        return ItemClickData(field1!!)
    }

    override fun serialize(encoder: Encoder, value: ItemClickData) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes item at index 0, matching the index the decoder expects.
        compositeEncoder.encodeStringElement(descriptor, 0, value.component1())
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
