/*
 * Converts GetXTokenClientIdData to and from any kotlinx.serialization format as a structure with
 * one field. Both directions share the descriptor. deserialize loops over the element indices the
 * decoder reports and records each field it reads in a bitmask. Once the structure is closed, it
 * rejects input that never named the field.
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
import kotlinx.serialization.builtins.nullable

object GetXTokenClientIdDataSerializer : GeneratedSerializer<GetXTokenClientIdData> {
    /**
     * Element 0, "login", is registered as not optional, so the key must appear in the input even
     * though its value may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yandex.passport.sloth.command.data.GetXTokenClientIdData", this, 1).apply {
            addElement("login", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): GetXTokenClientIdData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var shouldContinue = true
        var field1: String? = null
        var bitMask1 = 0
        while (shouldContinue) {
            // The decoder returns -1 when no elements remain. Any index other than 0 is not a
            // declared field and aborts decoding.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    // An explicit null still sets bit 0, so input such as {"login": null} passes
                    // the required-field check below.
                    field1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), field1)
                    bitMask1 = bitMask1 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "login" is required, so it must have been read
        if (1 != (bitMask1 and 1)) {
            // Example: the input {} leaves bitMask1 at 0, and 0 and 1 gives 0, which is not 1, so
            // this throws instead of building an object with an unread login.
            throwMissingFieldException(bitMask1, 1, descriptor)
        }
        return GetXTokenClientIdData(field1)
    }

    override fun serialize(encoder: Encoder, value: GetXTokenClientIdData) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Always hands the login element (component1) to the encoder, null included.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.component1())
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
