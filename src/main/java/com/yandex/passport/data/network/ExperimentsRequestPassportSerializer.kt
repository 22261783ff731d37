/*
 * Serializer that reads and writes a PassportFlags value as a structure with one required element,
 * flags, holding a list of PassportFlags. The descriptor and childSerializers both use the element
 * serializer held lazily in PassportFlags.childSerializers[0], so decoding and encoding share the
 * same converter. deserialize records in a bit mask which elements appeared and passes that mask,
 * with the decoded list, to the PassportFlags constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.data.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ExperimentsRequestPassportSerializer : GeneratedSerializer<PassportFlags> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yandex.passport.data.network.ExperimentsRequest.Passport", ExperimentsRequestPassportSerializer, 1).apply {
            addElement("flags", false)
        }


    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(PassportFlags.childSerializers[0].value as KSerializer<*>)

    /**
     * Reads elements until the decoder reports -1. A body holding only flags ends with itemMask 1,
     * and an empty one ends with itemMask 0 and incoming null. Any other index throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): PassportFlags {
        val descriptor = descriptor
        val symbol = decoder.beginStructure(descriptor)
        var itemMask = 0
        var incoming: List<PassportFlags>? = null
        var keepReading = true
        while (keepReading) {
            when (val index = symbol.decodeElementIndex(descriptor)) {
                -1 -> keepReading = false
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    incoming = symbol.decodeSerializableElement(descriptor, 0, PassportFlags.childSerializers[0].value as KSerializer<Any?>, incoming) as List<PassportFlags>?
                    itemMask = itemMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        symbol.endStructure(descriptor)
        return PassportFlags(itemMask, incoming)
    }

    override fun serialize(encoder: Encoder, value: PassportFlags) {
        val descriptor = descriptor
        val symbol = encoder.beginStructure(descriptor)
        // flags is always written, even when it is null, under index 0 before the structure is
        // closed.
        @Suppress("UNCHECKED_CAST")
        symbol.encodeSerializableElement(descriptor, 0, PassportFlags.childSerializers[0].value as KSerializer<Any?>, value.flags)
        symbol.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
